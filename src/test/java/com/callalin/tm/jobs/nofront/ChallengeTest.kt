package com.callalin.tm.jobs.nofront

import androidx.lifecycle.ViewModelProvider
import com.callalin.tm.AppRun
import com.callalin.tm.data.ChallengeRanker
import com.callalin.tm.data.TMChallengeInfo
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.model.response.challenge.ChallengeState
import com.callalin.tm.data.model.response.challenge.TMAlarm
import com.callalin.tm.data.model.response.challenge.TMChallenge
import com.callalin.tm.data.model.response.challenge.TMChallengeUser
import com.callalin.tm.data.model.response.challenge.TMSchedule
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.viewmodel.ChallengeCreateViewModel
import com.callalin.tm.ui.viewmodel.ChallengeViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.util.UUID

/** Challenges, through the view models the app's Hilt graph makes for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ChallengeTest {
    private lateinit var tutorial: TutorialActivity
    private val now = System.currentTimeMillis() / 1000

    @Before
    fun signIn() {
        tutorial = AppRun.signInAsGuest()
        // The guest may be the one of an earlier test (the SDK keeps its session in the JVM):
        // start from none of its running challenges, through a view model of its own.
        val cleanup = ViewModelProvider(tutorial)["cleanup", ChallengeViewModel::class.java]
        cleanup.getMyChallengeList(0) { list ->
            list!!.forEach { cleanup.delChallenge(it.toDoId) {}; cleanup.disJoinChallenge(it.joinCode!!) {} }
        }
        AppRun.idle(1500)
    }

    private fun challengeVm() = ViewModelProvider(tutorial)[ChallengeViewModel::class.java]

    private fun running(title: String, limit: Int = 10) =
        TMChallenge(title = title, userLimit = limit, schedule = TMSchedule(now - 3600, now + 7 * 86400), alarm = TMAlarm(now, 127, 30))

    /** Fills the create view model's fields as its screen would, then creates; returns the join code ("" if none). */
    private fun create(vm: ChallengeCreateViewModel, title: String, schedule: TMSchedule? = null): String {
        vm.setChallengeTitle(title)
        vm.setChallengeNotification("Every morning")
        vm.setChallengeMemberLimit(5)
        vm.setPushOnOff(0)
        vm.setAlarmChallenge(running(title).apply { if (schedule != null) this.schedule = schedule })
        var joinCode = ""
        vm.createChallenge { _, code -> joinCode = code }
        AppRun.idle(1000)
        return joinCode
    }

    @Test
    fun createJoinGoalInAndLeaveReachTheBackend() {
        val create = ViewModelProvider(tutorial)[ChallengeCreateViewModel::class.java]
        val title = "Run " + UUID.randomUUID().toString().take(6)
        var textOk = false
        var mayCreate = false
        create.checkText(title, { textOk = true }, {})
        create.createCheckChallenge { mayCreate = true }
        AppRun.idle(1000)
        assertTrue(textOk && mayCreate)
        val code = create(create, title)
        val mine = create.myChallengeList.value!!.single { it.joinCode == code }
        assertEquals(listOf(title, "Every morning", "5", "0"), listOf(mine.title, mine.description, "${mine.userLimit}", "${mine.pushOnOff}"))

        val vm = challengeVm()
        var serverTime = ""
        vm.searchTextMatchChallenge(title.lowercase()) {}
        vm.pushOn(mine.toDoId)
        vm.setChallengeCheatTime(1) { serverTime = it }
        AppRun.idle(1000)
        vm.infoChallenge(mine.toDoId) {}
        AppRun.idle(1000)
        assertEquals(listOf(code), vm.searchChallengeList.value!!.map { it.joinCode })
        assertTrue(vm.isPushOnOff.value!!)
        assertTrue(Math.abs(Instant.parse(serverTime).epochSecond - now) < 60)
        vm.goalInChallenge(mine.toDoId) {}
        AppRun.idle(1000)
        assertEquals(1, vm.viewDetailsTMChallenge.value!!.progress.stepCurrent)
        assertTrue(vm.isImIntheRanker())

        // another user's challenge: join it, see both members, leave it
        val other = OtherUser()
        val otherCode = other.create(running("Read $title"))
        var joined = 0L
        var members = -1
        vm.joinChallenge(otherCode, { joined = it }, {}, {})
        AppRun.idle(1000)
        vm.infoMemberChallenge(otherCode, { members = vm.challengeMemberList.value!!.size }, {})
        vm.getMyChallengeList(0)
        AppRun.idle(1000)
        assertEquals(2, members)
        assertTrue(joined > 0 && vm.myChallengeList.value!!.any { it.toDoId == joined })
        vm.disJoinChallenge(otherCode) { vm.getMyChallengeList(0) }
        AppRun.idle(1500)
        assertEquals(listOf(code), vm.myChallengeList.value!!.map { it.joinCode })
        vm.delChallenge(mine.toDoId) {}
        AppRun.idle(1500)
        assertTrue(vm.myChallengeList.value!!.isEmpty())
        assertEquals(NetworkResultCode.READY, vm.networkResultCode.value)
    }

    @Test
    fun refusalsGoToTheirCallbacks() {
        val create = ViewModelProvider(tutorial)[ChallengeCreateViewModel::class.java]
        val seen = mutableListOf<String>()
        // the text check: a banned word calls onCheck, never onSuccess; a challenge titled with it is not made
        create.checkText("the badword club", { seen += "text ok" }, { seen += "text refused" })
        AppRun.idle(1000)
        assertEquals("", create(create, "Admin club"))
        assertEquals(listOf("text refused"), seen)
        assertEquals(NetworkResultCode.TEXT_CLASS_IFIERNICK_TYPE_BAD, create.networkResultCode.value)
        create.getMyChallengeList(0) { seen += "mine ${it!!.size}" }
        AppRun.idle(1000)

        // a full challenge and an unknown join code have their own callbacks; the shared error state stays
        val vm = challengeVm()
        val full = OtherUser().create(running("Full", limit = 1))
        vm.joinChallenge(full, { seen += "joined" }, { seen += "full" }, { seen += "no such" })
        AppRun.idle(1000)
        vm.joinChallenge("none-0", { seen += "joined" }, { seen += "full" }, { seen += "no such" })
        AppRun.idle(1000)
        vm.infoMemberChallenge("none-0", { seen += "members" }, { seen += "no members" })
        AppRun.idle(1000)
        assertEquals(listOf("text refused", "mine 0", "full", "no such", "no members"), seen)
        assertEquals(NetworkResultCode.READY, vm.networkResultCode.value)

        // the server's create limit (3 running challenges) stops the create check
        repeat(3) { assertTrue(create(create, "Walk $it").isNotEmpty()) }
        create.createCheckChallenge { seen += "may create" }
        AppRun.idle(1000)
        assertFalse("may create" in seen)
        assertEquals(NetworkResultCode.TM_CHALLENGE_USER_CREATE_LIMIT, create.networkResultCode.value)
    }

    @Test
    fun pushAndSearchKeepWhatTheServerDidNotChange() {
        val create = ViewModelProvider(tutorial)[ChallengeCreateViewModel::class.java]
        val title = "Swim " + UUID.randomUUID().toString().take(6)
        create(create, title)
        val mine = create.myChallengeList.value!!.single()
        val vm = challengeVm()
        vm.infoChallenge(mine.toDoId) {}
        AppRun.idle(1000)
        assertFalse(vm.isPushOnOff.value!!)
        // a refused toggle (a challenge the user is not in) leaves the shown value
        val othersId = OtherUser().let { it.create(running("Other $title")); it.lastId }
        vm.pushOn(othersId)
        AppRun.idle(1000)
        assertFalse(vm.isPushOnOff.value!!)
        assertEquals(NetworkResultCode.TM_INTERNAL_ERROR, vm.networkResultCode.value)

        // search: only completed matches give an empty list without "no result"; no match calls it
        val ended = "Ended " + UUID.randomUUID().toString().take(6)
        create(create, ended, TMSchedule(now - 3 * 86400, now - 86400))
        var noResult = 0
        vm.searchTextMatchChallenge(ended) { noResult++ }
        AppRun.idle(1000)
        assertEquals(0, noResult)
        assertTrue(vm.searchChallengeList.value!!.isEmpty())
        vm.searchTextMatchChallenge("no such title " + UUID.randomUUID()) { noResult++ }
        AppRun.idle(1000)
        assertEquals(1, noResult)
    }

    @Test
    fun listsAreFilteredAndMembersOrderedForTheUser() {
        val vm = challengeVm()
        val me = vm.getUser()!!
        val list = listOf(
            running("joined").copy(joinTime = now),
            running("ended").copy(schedule = TMSchedule(now - 3 * 86400, now - 86400)),
            running("full", limit = 1).copy(userCount = 1),
            running("open"),
            running("soon").copy(schedule = TMSchedule(now + 86400, now + 9 * 86400))
        )
        assertEquals(
            listOf(ChallengeState.Participating, ChallengeState.Completed, ChallengeState.Overflow, ChallengeState.Progress, ChallengeState.Recruiting),
            list.map { it.state }
        )
        assertEquals(list, vm.getFilterList(list))
        vm.toggleFilterOption()
        assertEquals(listOf("open", "soon"), vm.getFilterList(list)!!.map { it.title })
        assertEquals(listOf("joined"), vm.getMyChallengeParticipatingList(list)!!.map { it.title })
        assertEquals(listOf("ended"), vm.getMyChallengeCompletedList(list)!!.map { it.title })
        assertNull(vm.getMyChallengeCompletedList(null))

        // members: the user first, then today's goal-ins, each group in the order given
        fun user(nick: String, goal: Int) = TMChallengeUser(0, goal, 0, 0, 0, null, 0, nick, nick)
        val users = listOf(user("a", 0), user("b", 1), user("me", 0), user("c", 1))
        assertEquals(listOf("me", "b", "c", "a"), vm.sortChallengeUserList(users, "me")!!.map { it.themenick })

        // rankers: the user moves to second place, behind the top ranker
        val rankers = listOf("x", "y", me.publicId, "z").map { ChallengeRanker(publicId = it) }
        vm.setViewDetailsTMChallenge(TMChallengeInfo(rankers = rankers))
        assertTrue(vm.isImIntheRanker())
        assertEquals(listOf("x", me.publicId, "y", "z"), vm.getImCenterList().map { it.publicId })
        // the user alone among the rankers stays alone
        vm.setViewDetailsTMChallenge(TMChallengeInfo(rankers = listOf(ChallengeRanker(publicId = me.publicId))))
        assertEquals(listOf(me.publicId), vm.getImCenterList().map { it.publicId })
    }
}

/** A second user (another phone) signed in at the backend stand-in with its own keys. */
class OtherUser {
    private val keys = JsonObject().apply {
        addProperty("accessid", "other-" + UUID.randomUUID())
        addProperty("secretkey", UUID.randomUUID().toString())
    }
    var lastId = 0L

    init {
        post("/user/toylogin", JsonObject())
    }

    fun post(path: String, extra: JsonObject): JsonObject =
        AppRun.api(path, keys.deepCopy().apply { extra.entrySet().forEach { (k, v) -> add(k, v) } })

    /** Creates [challenge] as this user; returns its join code. */
    fun create(challenge: TMChallenge): String {
        val made = post("/user/challenge/create", JsonObject().apply { add("challenge", Gson().toJsonTree(challenge)) })
            .getAsJsonObject("data").getAsJsonObject("challenge")
        lastId = made["todoid"].asLong
        return made["joincode"].asString
    }
}
