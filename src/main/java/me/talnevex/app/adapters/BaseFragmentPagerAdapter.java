/*
 * Backs a view pager with parallel lists of fragments and their titles, kept at matching indices
 * so position i yields both the page and its label. The add methods insert into both lists
 * together. replaceFragment swaps one page through a fragment transaction and updates the list.
 * notifySelected tells pages that implement OnSelectListener which one is current.
 */
package me.talnevex.app.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

  private List<Fragment> mFragmentsList;
  private List<String> mLabelsList;
  private FragmentManager mFragmentManager;

  public BaseFragmentPagerAdapter(FragmentManager fm) {
    super(fm);
    mFragmentManager = fm;

    mFragmentsList = new ArrayList<>();
    mLabelsList = new ArrayList<>();
  }

  /**
   * Inserting at index 0 shifts every existing page and title up by one position.
   */
  public void addFragemntToStart(Fragment frag, String label) {
    mFragmentsList.add(0, frag);
    mLabelsList.add(0, label);
  }

  public void addFragment(Fragment frag, String label) {
    mFragmentsList.add(frag);
    mLabelsList.add(label);
  }

  @Override
  public int getCount() {
    return mFragmentsList.size();
  }

  @Override
  public Fragment getItem(int position) {
    return mFragmentsList.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return mLabelsList.get(position);
  }

  public void replaceFragment(ViewPager viewPager, Fragment frag, int position) {
    // The old fragment's tag is reused for the new one, so lookups by that tag find the
    // replacement.
    String tag = mFragmentsList.get(position).getTag();

    mFragmentManager.beginTransaction().replace(viewPager.getId(),
        frag, tag).commit();

    // The list is updated after the transaction is committed; notifyDataSetChanged then makes the
    // pager re-query its items.
    mFragmentsList.set(position, frag);
    notifyDataSetChanged();
  }

  public void notifySelected(int index) {
    for (int i = 0; i < mFragmentsList.size(); i++) {
      if (mFragmentsList.get(i) instanceof OnSelectListener) {
        // Only the page at index gets setSelected(true) and onSelected(). Other listener pages get
        // only setSelected(false), and pages that do not implement the interface are skipped. If
        // index is out of range, every listener page is deselected.
        if (i == index) {
          ((OnSelectListener) mFragmentsList.get(index)).setSelected(true);
          ((OnSelectListener) mFragmentsList.get(index)).onSelected();
        } else if (mFragmentsList.get(i) instanceof OnSelectListener) {
          ((OnSelectListener) mFragmentsList.get(i)).setSelected(false);
        }
      }
    }
  }

  public interface OnSelectListener {
    void setSelected(boolean isSelected);

    void onSelected();
  }
}
