/*
 * Binds one thread row of the type 4 list from two variables, a NUICommunityThread and an author
 * string. The setters store the value, set its dirty bit and request a rebind. executeBindings
 * then reads both and writes the title, date, comment count, thumbnail and author into five
 * private views, so callers change the row only through the variables. Nothing here is observed:
 * the thread is read once per pass, and a change inside it shows only after setThread or
 * invalidateAll is called again.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.BR;
import com.callalin.platform.ui.R;
import com.callalin.platform.ui.community.NUICommunityBindingAdapter;
import com.callalin.platform.ui.community.models.NUICommunityThread;

/**
 * One thread row: title with its headline, author, date, comment count and thumbnail.
 */
public class NuiCommunityThreadItemType4LightBinding extends ViewDataBinding {
  /**
   * The views are private, so the row's content is driven only by the variables below.
   */
  @NonNull
  private final TextView threadAuthorText;

  @NonNull
  private final TextView threadCommentCount;

  @NonNull
  private final TextView threadDate;

  @NonNull
  private final ImageView threadThumbnail;

  @NonNull
  private final TextView threadTitle;

  /**
   * Read by executeBindings on every pass; when it is null, the title, date, count and thumbnail
   * are left as they were.
   */
  @Nullable
  protected NUICommunityThread mThread;

  @Nullable
  protected String mThreadAuthor;

  /**
   * One bit per observed field (the first 0) and per variable, plus the last bit for a full
   * rebind. -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public NuiCommunityThreadItemType4LightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed fields: neither variable is registered, so nothing listens for changes inside
    // them.
    super(bindingComponent, root, 0);
    this.threadAuthorText = requireView(root, R.id.threadAuthorText);
    this.threadCommentCount = requireView(root, R.id.threadCommentCount);
    this.threadDate = requireView(root, R.id.threadDate);
    this.threadThumbnail = requireView(root, R.id.threadThumbnail);
    this.threadTitle = requireView(root, R.id.threadTitle);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  private static <T extends View> T requireView(@NonNull View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  public void setThread(@Nullable NUICommunityThread thread) {
    this.mThread = thread;
    synchronized (this) {
      // Bit 0x1 marks the thread, 0x2 the author and 0x4 a full rebind; executeBindings rebinds
      // everything whenever any of them is set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.thread);
    super.requestRebind();
  }

  @Nullable
  public NUICommunityThread getThread() {
    return mThread;
  }

  public void setThreadAuthor(@Nullable String threadAuthor) {
    this.mThreadAuthor = threadAuthor;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.threadAuthor);
    super.requestRebind();
  }

  @Nullable
  public String getThreadAuthor() {
    return mThreadAuthor;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.thread == variableId) {
      // A value of the wrong type throws ClassCastException; an unknown id returns false.
      setThread((NUICommunityThread) variable);
      return true;
    }
    if (BR.threadAuthor == variableId) {
      setThreadAuthor((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change of an observed field marks its bit; executeBindings reads the new value.
    if (localFieldId >= 0 && localFieldId < 0) {
      // With no observed fields the range check can never pass, so this always returns false.
      synchronized (this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    NUICommunityThread thread = mThread;
    // A null thread skips all four thread views; only the author below is written on every pass.
    if (thread != null) {
      // The adapter composes the title and headline, and it also formats the date on the next
      // line.
      NUICommunityBindingAdapter.setThreadWithHeadline(threadTitle, thread);
      NUICommunityBindingAdapter.setDateText(threadDate, thread.getCreateDate());
      // Shows the count as plain digits, for example 12 becomes "12".
      threadCommentCount.setText(String.valueOf(thread.getCommentCount()));
      String thumbnailUrl = thread.getThumbnailImageUrl();
      // A null URL and an empty URL both hide the thumbnail; GONE also removes its space from the
      // row's layout.
      boolean hasThumbnail = thumbnailUrl != null && !thumbnailUrl.isEmpty();
      threadThumbnail.setVisibility(hasThumbnail ? View.VISIBLE : View.GONE);
      // The URL is handed to the adapter even when the thumbnail was just hidden, including null
      // or empty.
      NUICommunityBindingAdapter.setImageUrl(threadThumbnail, thumbnailUrl, null, null);
    }
    // Written independently of the thread; a null author leaves the text empty.
    threadAuthorText.setText(mThreadAuthor);
  }

  @NonNull
  public static NuiCommunityThreadItemType4LightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiCommunityThreadItemType4LightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.nui_community_thread_item_type4_light, root, false);
    // Binding before adding means a missing view throws before the row is attached to root.
    NuiCommunityThreadItemType4LightBinding binding = bind(view);
    if (attachToRoot) {
      root.addView(view);
    }
    return binding;
  }

  /**
   * Returns the binding already attached to the view, if any, so a view is bound only once.
   */
  @NonNull
  public static NuiCommunityThreadItemType4LightBinding bind(@NonNull View view) {
    // Reuses a binding already stored on the view's root tag; one of another class is ignored, and
    // a new binding is built.
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof NuiCommunityThreadItemType4LightBinding) {
      return (NuiCommunityThreadItemType4LightBinding) existing;
    }
    return new NuiCommunityThreadItemType4LightBinding(DataBindingUtil.getDefaultComponent(), view);
  }
}
