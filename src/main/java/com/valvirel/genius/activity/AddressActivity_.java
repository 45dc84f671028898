/*
 * Generated subclass of AddressActivity that binds the address screen's views and click handlers
 * once a layout is set, and builds the intent that opens the screen. onCreate routes listener
 * registration into this instance's notifier, then sets the layout. Every setContentView overload
 * fires the notifier, which calls onViewChanged to look up views, attach listeners and show the
 * address list. IntentBuilder starts the activity for a result through whichever caller it holds.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvirel.genius.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressActivity_
  extends AddressActivity
  implements HasViews, OnViewChangedListener
{
    /**
     * Delegates to the normal Activity lookup; onViewChanged receives this activity as a HasViews
     * and finds views through it.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

  /**
   * Per-instance notifier that collects this activity's view-changed listeners and is fired after
   * each setContentView.
   */
  private final OnViewChangedNotifier registry = new OnViewChangedNotifier();
  
  public static AddressActivity_.IntentBuilder builder(Context paramContext)
  {
    return new AddressActivity_.IntentBuilder(paramContext);
  }
  
  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // Swaps in this instance's notifier so listeners registered during super.onCreate, this
    // activity included, land in registry. The previous notifier is restored afterwards so other
    // screens keep their own.
    OnViewChangedNotifier localViewRegistry = OnViewChangedNotifier.replaceNotifier(this.registry);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localViewRegistry);
    // Runs after the restore; setting the layout fires registry, so views are bound and the list
    // shown only once onCreate has finished registering.
    setContentView(R.layout.activity_address);
  }
  
  @Override
  public final void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.registry.notifyViewChanged(this);
  }
  
  @Override
  public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.registry.notifyViewChanged(this);
  }
  
  @Override
  public final void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.registry.notifyViewChanged(this);
  }
  
  /**
   * Called on every layout change, so listeners are re-attached and showAddressList runs again
   * each time content is replaced.
   */
  @Override
  public final void onViewChanged(HasViews paramViewFinder)
  {
    this.deleteButton = ((TextView)paramViewFinder.findViewById(R.id.setting_command));
    this.titleView = ((TextView)paramViewFinder.findViewById(R.id.title));
    View localView = paramViewFinder.findViewById(R.id.setting_back);
    // The null checks let a layout that lacks the back or command view still load; that view
    // simply gets no listener.
    if (localView != null) {
      localView.setOnClickListener(new AddressCloseClickListener(this));
    }
    if (this.deleteButton != null) {
      this.deleteButton.setOnClickListener(new AddressClickListener(this));
    }
    showAddressList();
  }
  
  public static final class IntentBuilder
    extends ActivityIntentBuilder<AddressActivity_.IntentBuilder>
  {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;
    
    public IntentBuilder(Context paramContext)
    {
      super(paramContext, AddressActivity_.class);
    }
    
    /**
     * Picks the launcher in a fixed order: support fragment, then platform fragment, then an
     * Activity context. Any other context falls back to startActivity, and the request code is
     * dropped, so no result comes back.
     */
    @Override
    public final void startForResult(int paramInt)
    {
      if (this.supportFragment != null)
      {
        this.supportFragment.startActivityForResult(this.intent, paramInt);
        return;
      }
      if (this.fragment != null)
      {
        this.fragment.startActivityForResult(this.intent, paramInt, this.lastOptions);
        return;
      }
      if ((this.context instanceof Activity))
      {
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, paramInt, this.lastOptions);
        return;
      }
      this.context.startActivity(this.intent, this.lastOptions);
    }
  }
}
