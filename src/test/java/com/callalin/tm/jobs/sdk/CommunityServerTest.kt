/*
 * Checks NPCommunity for a signed-in user against the test servers. The first test reads the
 * new-post count, which is built from three servers. The second checks that the community home
 * screen lists the threads.
 */
package com.callalin.tm.jobs.sdk

import kr.co.callalin.npaccount.board.result.NXPCommunityAlarmInfoResult
import kr.co.callalin.npaccount.community.NPCommunity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunityServerTest {
    /**
     * NPCommunity's new-post count: the community of the user's country (community server),
     * the badge key (SDK API) and the posts newer than the user's last visit (badge server).
     */
    @Test
    fun alarmInfoCountsNewPosts() {
        val activity = SdkHarness.activity()
        SdkHarness.signedIn(activity)
        val result = SdkHarness.call<NXPCommunityAlarmInfoResult>("alarm info") { cb -> NPCommunity.getCommunityAlarmInfo(activity) { cb(it) } }
        // errorText is passed as the assertion message, so a failure shows the reason the SDK
        // reported.
        assertEquals(result.errorText, 0, result.errorCode)
        assertTrue("new posts: ${result.result.newRecordNum}", result.result.newRecordNum > 0)
    }

    /** showCommunity opens the community of the user's country, its home listing the community's threads. */
    @Test
    fun homeListsTheThreads() {
        val activity = SdkHarness.activity()
        SdkHarness.signedIn(activity)
        NPCommunity.showCommunity(activity, null, null, null)
        val root = SdkUi.root(SdkUi.shown(activity, ""))
        // The root is laid out before its texts are read, so the thread list has views to collect.
        SdkUi.layout(root)
        assertTrue(SdkUi.texts(root).toString(), "Hello world" in SdkUi.texts(root))
    }
}
