package com.ixromex.multiserviceoperator.holders.sewage;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.SupportMapFragment;
import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;

/**
 * A row that hosts a map: the map fragment goes into the row's container through the screen's
 * fragment manager.
 */
@Layout(R.layout.holder_map)
public class HolderMap {

    public FragmentManager fragmentManager;

    public HolderMap(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Resolve
    public void setMap() {
        // The container is part of the row just bound, so the fragment is added after the row is laid out
        if (fragmentManager.findFragmentById(R.id.map_container) == null) {
            fragmentManager.beginTransaction().replace(R.id.map_container, SupportMapFragment.newInstance()).commitAllowingStateLoss();
        }
    }
}
