package com.callalin.tm.ui.viewmodel.minigame

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.callalin.tm.R
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.minigame.MiniGamePapulatusRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

/**
 * Questions pick one of three shown operators; the answer is the one that turns leftNumber into
 * missionNumber with 2.
 */
@HiltViewModel
class MiniGamePapulatusViewModel @Inject constructor(
    private val miniGamePapulatusRepository: MiniGamePapulatusRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

    var isClickLock = false

    // 스테이지  카테고리
    var miniGameBalance = 0

    // The alarm's mini-game setting (AlarmMission.miniGameSetting): the mission collection, and a
    // fixed level (-1 when the level is not fixed).
    var miniGameCollectionId = 1
    var levelFixed = -1

    // The number the game starts from; a preview picks one at random.
    var startNumber = 0

    // The collection's missions kept on the device, loaded at a balance above 0.
    var localMissionList: List<Int> = emptyList()
        private set

    /**
     * The number a ringing alarm's game starts from: a mission number, as startGame draws them.
     */
    fun getMiniGameNumber() {
        startNumber = pickEvenNumber()
    }

    /**
     * The mission numbers this game draws from (the even numbers 20 to 48), in order when the
     * level is fixed and shuffled otherwise.
     */
    fun getLocalMissionList() {
        val missions = (20..48).filter { it % 2 == 0 }
        localMissionList = if (levelFixed >= 0) missions else missions.shuffled()
    }


    enum class AnswerType(val value:Int){
        PLUS(0),
        MULTIPLY(1),
        DIVIDE(2),
        MINUS(3)
    }


    data class AnswerData(
        val answer: AnswerType,
        val drawable: Int
    )

    private val _isMissionEnd = NotNullMutableLiveData(false)
    val isMissionEnd = _isMissionEnd as LiveData<Boolean>

    /**
     * Passing false locks clicks and releases them after delay on the main thread; passing true
     * clears the lock at once.
     */
    fun setClickLockFlag(result: Boolean, delay:Long = 500) {
        isClickLock = !result
        if (isClickLock){

            Handler(Looper.getMainLooper()).postDelayed(

                {
                    isClickLock = false

                }, delay
            )
        }
    }


    fun setMissionEnd(){
        _isMissionEnd.value = true
    }

    private val _missionNumber = NotNullMutableLiveData(0)
    val missionNumber = _missionNumber as LiveData<Int>


    // 20~48 사이의 짝수를 랜덤으로 생성
    private fun pickEvenNumber():Int {
        // Fifteen values: 20, 22, …, 48. Evenness keeps MULTIPLY's half exact.
        val evenNumbers = (20..48).filter { it % 2 == 0 }
        return evenNumbers.random()
    }


    // 정답 판별
    private fun calculate(answer: AnswerType) = (_answer == answer)


    var _answer = AnswerType.PLUS
        private set


    private fun nextGame() = startGame()


    /**
     * choice indexes the shuffled answerList, so it must be 0..2.
     */
    fun checkGame(choice: Int,monsterActtackDelay:Long, onSuccess:(() -> Unit)? = null) {
        val answer = _answerList.value[choice].answer
        Timber.d("ttest  answer : $answer  _answer : ${_answer} ")
        if (calculate(answer)){
            _successCnt.value++
            nextGame()
            onSuccess?.invoke()

        }else{
            // 몬스터 공격 동안 클릭 잠금
            setClickLockFlag(false, monsterActtackDelay)
            _attacked.value++
            if ( miniGameBalance > 0)
                nextGame()

        }
    }

    private val _answerList = NotNullMutableLiveData<List<AnswerData>>(emptyList())
    val answerList = _answerList as LiveData<List<AnswerData>>


    val answers =  listOf(
        AnswerData(AnswerType.PLUS, R.drawable.avata_item_puzzle_btn_plus),
        AnswerData(AnswerType.MULTIPLY, R.drawable.avata_item_puzzle_btn_multiply),
        AnswerData(AnswerType.DIVIDE, R.drawable.avata_item_puzzle_btn_divide),
        AnswerData(AnswerType.MINUS, R.drawable.avata_item_puzzle_btn_minus)
    )


    private val _successCnt = NotNullMutableLiveData(0)
    val successCnt = _successCnt as LiveData<Int>



    // 받은 대미지 계산
    private val _attacked = NotNullMutableLiveData(0)
    val attacked = _attacked as LiveData<Int>

    
    fun startGame() {
        // balance 0 에서는 MINUS 를 제외한 세 개 중에서 출제
        val list =
            if ( miniGameBalance == 0){
                // subList(0,3) is PLUS, MULTIPLY and DIVIDE, so MINUS never appears at balance 0.
                answers.subList(0,3).shuffled()
            }else{
                answers.shuffled().subList(0,3)
            }

        // The answer is taken before the reshuffle below, so its button position stays random.
        _answer = list.first().answer

        _missionNumber.value = pickEvenNumber()

        _answerList.value = list.shuffled()

    }


    fun timeOver(){
        _attacked.value++
        nextGame()
    }


    /**
     * Example: 37 gives 3 for tens and 7 otherwise. leftNumber spans 10..96, so two digits always
     * suffice.
     */
    fun getNumber(number: Int,isTensPlace:Boolean):Int{
        return if (isTensPlace) number/10 else number % 10
    }

    fun getRedNumberImg(number: Int) = miniGamePapulatusRepository.redNumberImg[number]

    fun getBlueNumberImg(number: Int) = miniGamePapulatusRepository.blueNumberImg[number]
    val missionTimer: Long get() = if (miniGameBalance == 1) 15000L else 10000L  // 제한 시간 (stage의 balance 참조)
    /**
     * Example with missionNumber 24: PLUS 22, MULTIPLY 12, DIVIDE 48, MINUS 26, each reaching 24
     * with 2.
     */
    val leftNumber: Int
        get() = when (_answer) {
            AnswerType.PLUS -> _missionNumber.value - 2
            AnswerType.MULTIPLY -> _missionNumber.value / 2
            AnswerType.DIVIDE -> _missionNumber.value * 2
            AnswerType.MINUS -> _missionNumber.value + 2
        }


}
