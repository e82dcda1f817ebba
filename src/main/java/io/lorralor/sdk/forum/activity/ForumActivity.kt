/*
 * Inflates the forum layout from the shared resource module and keeps references to its header and
 * footer text views.
 */
package io.lorralor.sdk.forum.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.lorralor.sharedmodule.SharedResources

class ForumActivity: AppCompatActivity() {

    /**
     * Both stay null until onCreate sets the content view and looks them up.
     */
    private var headerView: TextView? = null
    private var footerView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SharedResources.layout.activity_forum)
        headerView = findViewById(SharedResources.id.header_view)
        footerView = findViewById(SharedResources.id.footer_view)
    }
}
