/*
 * Generates random content for several mini-games. Most generators take a balance level that
 * widens their value range once it reaches 1 or 2. generateUniqueRandomList is the shared helper
 * for the number games. The how-many game picks its answer from the drawn values. The plus game
 * draws a pair with getPlusGameQuestion and then needs getPlusGameExampleList called with that
 * same pair, so the sum is placed among the choices. The picture-pair game instead builds a
 * shuffled deck from the read-only drawable map, which is the class's only stored state.
 */
package com.callalin.tm.data.repository.minigame

import com.callalin.tm.R
import javax.inject.Inject
import timber.log.Timber
import kotlin.random.Random

class MiniGameRepository @Inject constructor() {
    /**
     * Keys 1 to 3 map to the pair images; getSamePictureGameValueList reads them in key order and
     * skips any missing key.
     */
    private val samePicture = linkedMapOf(
        Pair(1, R.drawable.ic_puzzle_samepicture_1),
        Pair(2, R.drawable.ic_puzzle_samepicture_2),
        Pair(3, R.drawable.ic_puzzle_samepicture_3)
    )

    fun generateUniqueRandomList(size: Int, range: IntRange): List<Int> {
        val uniqueSet = mutableSetOf<Int>()
        // Loops until size distinct values are collected, with repeated draws dropped by the set,
        // so size must not exceed the number of values in range or the loop never ends.
        while (uniqueSet.size < size) {
            // nextInt's upper bound is exclusive, hence last + 1 so range.last can be drawn.
            val r = Random.nextInt(range.first, range.last + 1)
            uniqueSet.add(r)
        }
        return uniqueSet.toList()
    }

    fun getArrowKeysGame(size: Int, balance: Int): List<ArrowKey> {
        val list = ArrayList<ArrowKey>(size)
        for (index in 0 until size) {
            // Balance 0 or 1, or a negative one, draws only 0..1; balance 2 or more draws 0..3.
            val item = if(balance < 2) ArrowKey(Random.nextInt(0, 2), false) else ArrowKey(Random.nextInt(0, 4), false)
            list.add(item)
        }
        return list
    }

    fun getHowManyGameValueList(balance: Int): HowManyList {
        // Inclusive ranges: balance 0 gives 1..6, balance 1 gives 2..9, anything else 3..10.
        val startRange = when (balance) {
            0 -> 1
            1 -> 2
            else -> 3
        }
        val endRange = when (balance) {
            0 -> 6
            1 -> 9
            else -> 10
        }

        val randomList = generateUniqueRandomList(3, startRange..endRange)
        // The answer is taken from the three distinct choices, so exactly one choice matches it.
        val answerIdx = Random.nextInt(0, 3)
        val answer = randomList[answerIdx]
        return HowManyList(answer, randomList)
    }

    fun getPlusGameQuestion(balance: Int): Pair<Int, Int> {
        val start = when (balance) {
            0 -> 1
            1 -> 10
            else -> 100
        }
        val end = when (balance) {
            0 -> 9
            1 -> 99
            else -> 999
        }
        // nextInt excludes end, so balance 0 yields 1..8, balance 1 yields 10..98 and others
        // 100..998.
        val num1 = Random.nextInt(start, end)
        val num2 = Random.nextInt(start, end)
        return Pair(num1, num2)
    }

    fun getPlusGameExampleList(question: Pair<Int, Int>, balance: Int): List<Int> {
        val start = when (balance) {
            0 -> 1
            1 -> 10
            else -> 100
        }
        val end = when (balance) {
            0 -> 9
            1 -> 99
            else -> 999
        }
        val answer = question.first + question.second
        // The choices use the inclusive start..end, while the sum can pass end, e.g. balance 0
        // with 3 + 8 = 11 lies outside 1..9.
        val randomList = generateUniqueRandomList(3, start..end)
        // A missing sum overwrites one random slot, and since it was absent the three values stay
        // distinct: (3, 4) with [2, 5, 9] may become [2, 7, 9].
        if (randomList.contains(answer).not()) {
            (randomList as MutableList<Int>).apply {
                set(Random.nextInt(0, 3), answer)
            }
        }
        return randomList
    }

    fun getSamePictureGameValueList(): ArrayList<SamePicture> {
        val randomList = arrayListOf<SamePicture>()
        // Adds each image twice under the same key, giving six cards in three pairs before
        // shuffling.
        for (i in 1 until 4) {
            val imageResource = samePicture[i] ?: continue
            randomList += SamePicture(key = i, imageResource = imageResource, isSuccess = false)
            randomList += SamePicture(key = i, imageResource = imageResource, isSuccess = false)
        }
        Timber.d(
            "getSamePictureGameValueList randomList.size : " + randomList.size + "    " + randomList
        )
        return randomList.shuffled(Random)
                as ArrayList<SamePicture>
    }
}
