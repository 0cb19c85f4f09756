/*
 * Base for fragments that inflate their layout once and keep it when their view is created again.
 * Each instance listens for the local ACTION_BROADCAST_NOTIFY broadcast from its first
 * onCreateView until onDestroy. Helper methods replace, show, open and remove fragments through
 * the activity's support FragmentManager. They use this fragment's own container id, and the new
 * fragment's simple class name serves as both tag and back-stack name. These helpers need the
 * fragment to be attached, since each one calls getActivity.
 */
package com.galleto.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

  private View rootView;
  /**
   * Calls onBroadcastReceived for any non-null intent; the intent's contents are not read.
   */
  private BroadcastReceiver localReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent != null) {
        onBroadcastReceived();
      }
    }
  };

  public BaseFragment() {
  }

  public void replaceFragment(Fragment fragment, String tag) {
    FragmentManager manager = getActivity().getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    // this.getId() is the id of the container holding this fragment, so the new fragment takes its
    // place. tag names both the fragment and the back-stack entry.
    transaction.replace(this.getId(), fragment, tag);
    transaction.addToBackStack(tag);
    transaction.commit();
  }

  public void showFragment(Fragment fragment) {
    FragmentManager manager = getActivity().getSupportFragmentManager();

    // Removes an earlier instance with the same simple class name tag. removeFragment also pops
    // the back stack down to, and including, the entry that showed it.
    if (getFragmentByTag(fragment.getClass().getSimpleName()) != null) {
      removeFragment(getFragmentByTag(fragment.getClass().getSimpleName()));
    }
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.replace(this.getId(), fragment, fragment.getClass().getSimpleName());
    transaction.addToBackStack(fragment.getClass().getSimpleName());
    transaction.commit();
  }

  /**
   * Unlike showFragment, this leaves an existing instance with the same tag in place, so several
   * fragments can share one tag.
   */
  public void openFragment(Fragment fragment) {
    FragmentManager manager = getActivity().getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.replace(this.getId(), fragment, fragment.getClass().getSimpleName());
    transaction.addToBackStack(fragment.getClass().getSimpleName());
    transaction.commit();
  }

  /**
   * Throws ClassCastException unless the host activity extends BaseActivity.
   */
  protected void showTokenExpiredDialog() {
    ((BaseActivity) getActivity()).showTokenExpiredDialog();
  }

  protected abstract void initData();

  protected abstract int getLayoutId();

  protected abstract void bindViews(View view);

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The view is inflated, bound and initialised only on the first call. Later calls, such as on
    // return from the back stack, reuse it, so initData and the receiver registration run once per
    // fragment instance.
    if (rootView == null) {
      rootView = inflater.inflate(getLayoutId(), container, false);
      bindViews(rootView);
      initData();
      LocalBroadcastManager.getInstance(getContext()).registerReceiver(localReceiver, new IntentFilter("ACTION_BROADCAST_NOTIFY"));
    }
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(localReceiver);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  protected void onBroadcastReceived() {

  }

  /**
   * Uses the child manager, so viewId must lie inside this fragment's view. The tag is the full
   * class name, and the back-stack entry has no name.
   */
  public void replaceChildFragment(Fragment fragment, int viewId) {
    FragmentManager manager = getChildFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.replace(viewId, fragment, fragment.getClass().getName());
    transaction.addToBackStack(null);
    transaction.commit();
  }

  public Fragment getFragmentByTag(String tag) {
    FragmentManager manager = getActivity().getSupportFragmentManager();
    return manager.findFragmentByTag(tag);
  }

  public Fragment getFragmentById(int id) {
    FragmentManager manager = getActivity().getSupportFragmentManager();
    return manager.findFragmentById(id);
  }

  public void removeFragment(Fragment frag) {
    FragmentManager manager = getActivity().getSupportFragmentManager();
    // Both the commit and the pop are asynchronous, so the fragment is still findable right after
    // this returns. The pop goes down to the entry named after frag's tag, the one that showed it.
    manager.beginTransaction().remove(frag).commit();
    manager.popBackStack(frag.getTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  /**
   * Removes this fragment, then pops whatever entry is on top of the back stack.
   */
  protected void removeSelf() {
    FragmentManager manager = getActivity().getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.remove(BaseFragment.this);
    transaction.commit();
    manager.popBackStack();
  }
}
