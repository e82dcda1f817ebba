package sdkcheck

import com.callalin.core.session.NXToySessionManager
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmokeTest {
    @Test
    fun guestSignIn() {
        val activity = SdkHarness.activity()
        SdkHarness.signedIn(activity)
        assertNotNull(NXToySessionManager.getInstance().validSession)
    }
}
