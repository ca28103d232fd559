/*
 * Hands out one fragment per tab id, caching each instance in a static SparseArray. The first call
 * for an id creates the fragment; later calls return that same instance for as long as the class
 * stays loaded.
 */
package com.tallanex.shengzhanggui.fragment;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

public class FragmentFactory {
    /**
     * The four recognised tab ids are 100 to 103; any other position matches no case.
     */
    private static final int HOME = 100;
    private static final int BUSINESS = 101;
    private static final int PROFIT = 102;
    private static final int PERSON = 103;
    private static SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();
    public static Fragment createFragment(int position) {
        Fragment fragment = fragmentSparseArray.get(position);
        // For an id that is not recognised, fragment stays null. A null is stored and returned,
        // and every later call falls into this branch again.
        if (fragment == null) {
            switch (position) {
                case HOME:
                    fragment = new NewHomeFragment();
                    break;
                case BUSINESS:
                    fragment = new BusinessSchoolFragment();
                    break;
                case PROFIT:
                    fragment = new StatisticsFragment();
                    break;
                case PERSON:
                    fragment = new PersonFragment();
                    break;
            }
            fragmentSparseArray.put(position, fragment);
        }
        return fragment;
    }
}
