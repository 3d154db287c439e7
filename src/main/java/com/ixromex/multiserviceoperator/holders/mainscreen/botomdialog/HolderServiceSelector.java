/*
 * Shows one service as a checkbox and keeps the static WorkDataDifussor.SELECTED_SERVICE_IDS map
 * in step with it. The map holds one list of checked service ids per segment id. Checking adds
 * this service's id under its segmentid, and unchecking removes it, dropping the key when the list
 * empties. Both paths then notify OnServiceSelectLilstener. Each resolve rebuilds the checkbox
 * state from the map, so the map, not the widget, holds the selection.
 */
package com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.Log;
import com.ixromex.multiserviceoperator.dialogs.workConfiguration.WorkDataDifussor;
import com.ixromex.multiserviceoperator.models.ModelWorkConfiguration;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.util.ArrayList;

@Layout(R.layout.holder_servic_selector_layout)
public class HolderServiceSelector {


    @View(R.id.checkbox)
    public CheckBox checkbox;

    /**
     * segmentid is the map key this row writes under; mData supplies the service id and name.
     */
    public HolderServiceSelector(ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean.ArrServiceBean mData, int segmentid, OnServiceSelectLilstener onServiceSelectLilstener) {
        this.mData = mData;
        this.segmentid=segmentid;
        this.onServiceSelectLilstener=onServiceSelectLilstener;

    }

    public ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean.ArrServiceBean mData;
    private int segmentid;
    private OnServiceSelectLilstener onServiceSelectLilstener;








    private void addServicesInSelectedSegments()
    {

        // For example, with segmentid 3 and service id 12: with no key 3 the map gets {3:[12]},
        // and checking service 15 afterwards gives {3:[12,15]}.
        if (!WorkDataDifussor.SELECTED_SERVICE_IDS.containsKey(segmentid))
        {
            ArrayList<Integer> service=new ArrayList<>();
            service.add(mData.getId());

            WorkDataDifussor.SELECTED_SERVICE_IDS.put(segmentid,service);
        }
        else
        {
            WorkDataDifussor.SELECTED_SERVICE_IDS.get(segmentid).add(mData.getId());
        }

        onServiceSelectLilstener.onServiceSelected();
    }


    private void removeServicesFromSlectedSegment()
    {
        if (WorkDataDifussor.SELECTED_SERVICE_IDS.containsKey(segmentid))
        {
            // Removal is by the index that indexOf finds, so the id must already be in the list.
            // If it is absent, indexOf gives -1 and remove throws IndexOutOfBoundsException. For
            // {3:[12,15]}, removing 12 finds index 0 and leaves [15].
            WorkDataDifussor.SELECTED_SERVICE_IDS.get(segmentid).remove(WorkDataDifussor.SELECTED_SERVICE_IDS.get(segmentid).indexOf(mData.getId()));

            // Dropping the emptied key keeps a present key meaning at least one checked service,
            // which HolderSegmentCircular relies on for its tick colour.
            if (WorkDataDifussor.SELECTED_SERVICE_IDS.get(segmentid).size()==0)
            {
                WorkDataDifussor.SELECTED_SERVICE_IDS.remove(segmentid);
            }

        }
        else
        {
            Log.e("ERROR","There is some issue please check");
        }
        onServiceSelectLilstener.onServiceSelected();
    }



    @Resolve
    public void setDataAccordingly()
    {
        checkbox.setText(new StringBuilder("").append(mData.getServiceName()).toString());
        // The listener is removed before setChecked, so restoring state on a reused row does not
        // fire add or remove and change the map; it is attached again only after the state is set.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(false);
        if (WorkDataDifussor.SELECTED_SERVICE_IDS.containsKey(segmentid))
        {
            if (WorkDataDifussor.SELECTED_SERVICE_IDS.get(segmentid).contains(mData.getId()))
            {
                checkbox.setChecked(true);
            }
        }

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    addServicesInSelectedSegments();
                }
                else
                {
                    removeServicesFromSlectedSegment();
                }
            }
        });

        // When isUncheck_enable is false the checkbox is disabled, so the user cannot change its
        // checked state.
        checkbox.setEnabled(mData.isUncheck_enable());

    }

    public interface OnServiceSelectLilstener
    {
        void onServiceSelected();
    }

}
