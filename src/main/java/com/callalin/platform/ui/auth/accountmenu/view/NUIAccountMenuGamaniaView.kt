/*
 * Shows an account menu with a link button, a change-account button and a close button, whose
 * state comes from a data-binding view model. initView binds the layout, attaches the view model,
 * registers one property callback on both observables and fills the localized texts. onDestroyView
 * removes those callbacks, so the two calls belong together. Values set by the host flow through
 * loginType and setIsBindBeanfunAccount into the view model's observables. Clicks go through one
 * handler that routes by id to the listeners the host provided.
 */
package com.callalin.platform.ui.auth.accountmenu.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.accountmenu.interfaces.NUIAccountMenuOnClickListener
import com.callalin.platform.ui.auth.accountmenu.viewmodel.NUIAccountMenuGamaniaViewModel
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUILinearLayout
import com.callalin.platform.ui.databinding.NuiAccountMenuGamaniaBinding
import com.callalin.platform.ui.util.NUILocaleManager

class NUIAccountMenuGamaniaView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : NUILinearLayout(context, attrs, defStyleAttr), NUIAccountMenuOnClickListener {

  var loginType: Int
    get() {
      // Reading binding first forces the lazy bind of this layout before the view model is
      // touched; the value itself is unused.
      val any = binding
      return accountMenuGamaniaViewModel.loginType.get()
    }
    set(loginType) {
      val any = binding
      accountMenuGamaniaViewModel.loginType.set(loginType)
    }

  private var buttonClickListener: OnClickListener? = null
  private var closeButtonClickListener: OnClickListener? = null
  private val binding: NuiAccountMenuGamaniaBinding by lazy { NuiAccountMenuGamaniaBinding.bind(this) }
  private val accountMenuGamaniaViewModel = NUIAccountMenuGamaniaViewModel()

  override fun initView() {
    val binding = binding
    accountMenuGamaniaViewModel.loginType.addOnPropertyChangedCallback(propertyChangeObserver)
    accountMenuGamaniaViewModel.isBindBeanfunAccount
      .addOnPropertyChangedCallback(propertyChangeObserver)
    binding.viewModel = accountMenuGamaniaViewModel

    val context = NUILocaleManager.localizedContext(context)
    binding.run {
      accountMenuTopContainer.run {
        // INVISIBLE keeps the back button's space in the layout; the !! assertions make initView
        // throw if the top container lacks any of these ids.
        findViewById<View>(R.id.backBtn)!!.visibility = View.INVISIBLE
        findViewById<TextView>(R.id.title)!!.text =
        context.getString(R.string.npres_account_menu_title)
        findViewById<View>(R.id.closeBtn)!!.setOnClickListener(clickHandler)
      }

      accountMenuLinkBeanfunAccountBtn.run {
        setOnClickListener(clickHandler)
        text = context.getString(R.string.npres_account_menu_link_to_other_account_btn)
      }

      accountMenuChangeAccountBtn.run {
        setOnClickListener(clickHandler)
        text = context.getString(R.string.npres_account_menu_change_account_btn)
      }
    }
  }

  fun onDestroyView() {
    accountMenuGamaniaViewModel.loginType.removeOnPropertyChangedCallback(propertyChangeObserver)
    accountMenuGamaniaViewModel.isBindBeanfunAccount
      .removeOnPropertyChangedCallback(propertyChangeObserver)
  }

  override fun setCloseButtonClickListener(listener: OnClickListener?) {
    // A null listener is ignored and the previous one is kept.
    listener?.let { closeButtonClickListener = it }
  }

  fun setIsBindBeanfunAccount(isBindBeanfun: Boolean) {
    val any = binding
    accountMenuGamaniaViewModel.isBindBeanfunAccount.set(isBindBeanfun)
  }

  /**
   * Overrides View.setOnClickListener, so the view itself gets no handler; the listener is kept
   * for the two action buttons, and null is ignored.
   */
  override fun setOnClickListener(listener: OnClickListener?) {
    listener?.let { buttonClickListener = it }
  }

  private val clickHandler: NUIClickListener = object : NUIClickListener() {
    override fun onSwallowClick(view: View) {
      when (view.id) {
        // Both action buttons share buttonClickListener, which must tell them apart by view id;
        // ids not listed here are ignored.
        R.id.account_menu_link_beanfun_account_btn,
        R.id.account_menu_change_account_btn -> {
          buttonClickListener?.onClick(view)
        }

        R.id.closeBtn -> {
          closeButtonClickListener?.onClick(view)
        }
      }
    }
  }

  private val propertyChangeObserver: Observable.OnPropertyChangedCallback =
    object : Observable.OnPropertyChangedCallback() {
      // Writes each observable's own value back into it; ObservableInt and ObservableBoolean only
      // notify when the value changes, so this does not call itself again.
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (sender === accountMenuGamaniaViewModel.loginType) {
          sender.let {
            accountMenuGamaniaViewModel.loginType.set((it as ObservableInt).get())
          }
        } else if (sender === accountMenuGamaniaViewModel.isBindBeanfunAccount) {
          sender.let {
            accountMenuGamaniaViewModel.isBindBeanfunAccount.set((it as ObservableBoolean).get())
          }
        }
      }
    }
}
