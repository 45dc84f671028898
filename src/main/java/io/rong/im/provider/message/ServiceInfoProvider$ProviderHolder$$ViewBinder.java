/*
 * Connects the name, description and image fields of a service provider card holder to the views
 * with those ids under a given root. bind finds and casts each required view in turn, and unbind
 * nulls the same three fields.
 */
package io.rong.im.provider.message;

import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class ServiceInfoProvider$ProviderHolder$$ViewBinder<T extends ServiceInfoProvider.ProviderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.provider_name, "field 'mProviderName'");
    target.mProviderName = finder.castView(view, R.id.provider_name, "field 'mProviderName'");
    view = finder.findRequiredView(source, R.id.provider_desc, "field 'mProviderDesc'");
    target.mProviderDesc = finder.castView(view, R.id.provider_desc, "field 'mProviderDesc'");
    view = finder.findRequiredView(source, R.id.provider_image, "field 'mProviderImg'");
    target.mProviderImg = finder.castView(view, R.id.provider_image, "field 'mProviderImg'");
  }

  /**
   * Clears exactly the fields that bind set, leaving the holder with no view references.
   */
  @Override public void unbind(T target) {
    target.mProviderName = null;
    target.mProviderDesc = null;
    target.mProviderImg = null;
  }
}
