/*
 * Loads a ranking bundle as soon as the view model is created, builds the lists of selectable
 * weeks and months from the bundle's lower bounds, and preselects the most recent of each.
 * fetchRankingBundle shows progress around the repository call, and on success it stores the
 * bundle before building the period lists. searchRanking later fetches one weekly or monthly
 * ranking, writes it into the same bundle object and re-emits that object so observers refresh.
 * Selections are held in LiveData, and selectedWeek2 and selectedMonth2 read them with a non-null
 * assertion, so they throw until a selection has been set.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.PeriodItem
import com.callalin.tm.data.model.RankingBundle
import com.callalin.tm.data.repository.RankingRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.type.SelectRankingType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RankingViewModel
@Inject
constructor(
    private val rankingRepository: RankingRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

    private val _rankingBundle = MutableLiveData<RankingBundle>()

    private val _selectedWeek = MutableLiveData<PeriodItem>()
    private val _selectedMonth = MutableLiveData<PeriodItem>()

    var weekPeriodItems = listOf<PeriodItem>()
        private set
    var monthPeriodItems = listOf<PeriodItem>()
        private set

    val selectedMonth: LiveData<PeriodItem>
        get() = _selectedMonth

    val selectedWeek: LiveData<PeriodItem>
        get() = _selectedWeek

    // Named with a 2 so its JVM getter does not clash with the LiveData getter of selectedMonth.
    val selectedMonth2: PeriodItem get() = _selectedMonth.value!!

    val selectedWeek2: PeriodItem get() = _selectedWeek.value!!

    val rankingBundle: LiveData<RankingBundle>
        get() = _rankingBundle

    init {
        fetchRankingBundle()
    }

    private fun fetchRankingBundle() {
        viewModelScope.launch {
            setProgressing(true)
            when (val it = rankingRepository.getRankingBundle()) {
                is NetworkResult.Error -> {
                    setNetworkResultCode(it.networkResultCode)
                }
                is NetworkResult.Success -> {
                    _rankingBundle.value = it.data
                    // Period lists are built only on success; on error they stay empty and no week
                    // or month is selected.
                    _rankingBundle.value?.let { r -> initPeriodItems(r) }
                }
            }
            setProgressing(false)
        }
    }

    private fun getMonthListFromYearMonth(startYear: Int, startMonth: Int): List<PeriodItem> {
        val periodItems = mutableListOf<PeriodItem>()
        // LocalDate.of throws DateTimeException when startMonth is outside 1 to 12.
        var current = LocalDate.of(startYear, startMonth, 1)
        // Holds the date one month before today, not a first day. A month is included while its
        // first day is on or before this date, so the current month is left out. With today as
        // 2024-05-15 and a start of 2024-01, this gives [2024-04, 2024-03, 2024-02, 2024-01].
        val currentMonthFirstDay = LocalDate.now().minusMonths(1)

        while (current.isBefore(currentMonthFirstDay) || current.isEqual(currentMonthFirstDay)) {
            val year = current.year
            val month = current.monthValue

            // 항상 최상단에 추가 -> 최근 순으로 정렬
            periodItems.add(0, PeriodItem(year, month))

            // 다음 달로 이동 (가능한 월의 첫날로 설정)
            current = current.plusMonths(1).withDayOfMonth(1)
        }

        return periodItems
    }

    private fun getWeekListFromYearWeek(startYear: Int, startWeek: Int): List<PeriodItem> {
        val periodItems = mutableListOf<PeriodItem>()

        // 해당 연도의 1월 1일을 기준
        val startDate = LocalDate.of(startYear, 1, 1)

        // Week numbers and the first day of the week follow the device's default locale, so the
        // same dates can give different week lists on different devices.
        val weekFields = WeekFields.of(Locale.getDefault())
        // Jumps to week startWeek of startYear, then moves back to the locale's first weekday.
        // Every later step of plusWeeks(1) therefore lands on a week start, which can fall in the
        // previous December.
        val startOfWeek =
            startDate
                .with(weekFields.weekOfYear(), startWeek.toLong())
                .with(TemporalAdjusters.previousOrSame(weekFields.firstDayOfWeek))
        // Stops one week before today, so the current week is never listed.
        val sundayOfCurrentWeek = LocalDate.now().minusWeeks(1)

        var current = startOfWeek

        var prevYear = startYear

        // 주 루프: 시작 주부터 일주일 전까지 한 주씩 순회
        while (current.isBefore(sundayOfCurrentWeek) || current.isEqual(sundayOfCurrentWeek)) {
            // 기본 로케일 기준의 연도와 주차 추출
            val weekYear = current.get(weekFields.weekBasedYear())
            var weekNumber = current.get(weekFields.weekOfYear())

            // Restarts numbering at 1 when the week-based year changes between consecutive items.
            // It also forces week 1 for the first item when the range starts at week 1, because
            // the moved-back start date can report another week number.
            if (weekYear != prevYear || (startWeek == 1 && current == startOfWeek)) {
                weekNumber = 1
            }

            // 이를 PeriodItem에 추가 (연도는 해당 주의 연도로 저장)
            // 항상 리스트의 최상단에 추가되어 최신 순으로 정렬됨
            periodItems.add(0, PeriodItem(weekYear, weekNumber))

            // Remembered so the next iteration can detect a year rollover.
            prevYear = weekYear

            // 한 주씩 이동
            current = current.plusWeeks(1)
        }

        return periodItems
    }

    private fun initPeriodItems(rankingBundle: RankingBundle) {
        val weekList =
            getWeekListFromYearWeek(
                rankingBundle.weeklyLowerBound.year,
                rankingBundle.weeklyLowerBound.ordinal
            )
        // Index 0 is the most recent week. For an empty list, the exception is swallowed and the
        // selected week stays unset.
        try {
            selectWeek(weekList[0])
        } catch (e: IndexOutOfBoundsException) {
        }
        // Assigned after selectWeek, so selectedWeek observers are notified before this list is
        // replaced.
        weekPeriodItems = weekList

        val monthList =
            getMonthListFromYearMonth(
                rankingBundle.monthlyLowerBound.year,
                rankingBundle.monthlyLowerBound.ordinal
            )
        try {
            selectMonth(monthList[0])
        } catch (e: IndexOutOfBoundsException) {
        }
        monthPeriodItems = monthList
    }

    // selectOrdinal is a week number for WEEKLY and a month number for MONTHLY.
    fun searchRanking(selectType: SelectRankingType, selectYear: Int, selectOrdinal: Int) {
        viewModelScope.launch {
            setProgressing(true)
            when (
                val it = rankingRepository.getRanking(selectType, selectYear, selectOrdinal)
            ) {
                is NetworkResult.Error -> {
                    setNetworkResultCode(it.networkResultCode)
                }
                is NetworkResult.Success -> {
                    when (selectType) {
                        SelectRankingType.WEEKLY -> {
                            // apply changes the existing bundle in place, and the reassignment
                            // makes LiveData notify observers. If no bundle has loaded yet, the
                            // value stays null.
                            _rankingBundle.value =
                                _rankingBundle.value?.apply {
                                    lastWeek = it.data.selectedRankings
                                }
                        }
                        SelectRankingType.MONTHLY -> {
                            _rankingBundle.value =
                                _rankingBundle.value?.apply {
                                    lastMonth = it.data.selectedRankings
                                }
                        }
                        else -> {}
                    }
                    it.data.selectedRankings
                }
            }
            // Runs after both outcomes, so the progress flag is always cleared.
            setProgressing(false)
        }
    }

    fun selectMonth(month: PeriodItem) {
        _selectedMonth.value = month
    }

    fun selectWeek(week: PeriodItem) {
        _selectedWeek.value = week
    }
}
