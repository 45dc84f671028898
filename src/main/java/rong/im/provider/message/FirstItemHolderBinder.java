/*
 * Binds the loading progress bar of the first-item holder and nulls it after the base unbind. The
 * required lookup fails at bind time if the layout lacks this id or the view is not a ProgressBar.
 */
package rong.im.provider.message;

import android.widget.ProgressBar;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

import rong.im.provider.holder.BaseViewHolder_Unbinder;

public final class FirstItemHolderBinder<T extends FirstItemProvider.ItemHolder> extends BaseViewHolder_Unbinder<T> {

  public FirstItemHolderBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mLoadingProgress = finder.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
  }

  @Override
  public final void unbind() {
    FirstItemProvider.ItemHolder target = this.target;
    super.unbind();

    target.mLoadingProgress = null;
  }
}
