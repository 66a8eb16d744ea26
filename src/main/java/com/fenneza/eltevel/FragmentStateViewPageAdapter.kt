package com.fenneza.eltevel

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obsavo.android.logic.impl.ListAdapter

/**
 * Pages are the very fragments held by the list adapter (so callers can reach the shown one through `adapter`);
 * ids follow the fragment instances, so a refilled list replaces every page.
 */
class FragmentStateViewPageAdapter(fragment: Fragment, val adapter: ListAdapter<Fragment>) : FragmentStateAdapter(fragment) {

    init {
        // Takes the list adapter's single listener slot. Every refill redraws all pages, and
        // assigning another listener stops these refreshes.
        adapter.listener = { notifyDataSetChanged() }
    }

    override fun getItemCount(): Int = adapter.count

    override fun createFragment(position: Int): Fragment = adapter.getItem(position)

    /**
     * The id comes from the instance, so the same fragment keeps its page while a new instance
     * gets a fresh one.
     */
    override fun getItemId(position: Int): Long = System.identityHashCode(adapter.getItem(position)).toLong()

    /**
     * Must agree with getItemId. This scans every current item on each call.
     */
    override fun containsItem(itemId: Long): Boolean = (0 until adapter.count).any { getItemId(it) == itemId }
}
