package com.ixromex.multiserviceoperator.dialogs.workConfiguration;

import com.ixromex.multiserviceoperator.models.ModelWorkConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Spreads the work configuration answer over the pickers: the vehicles, the segments of the chosen
 * vehicle and the services of the chosen segment. The choice of services is kept in the statics,
 * which the segment and service holders read and write.
 */
public class WorkDataDifussor {

    /** Chosen service ids per segment id; a segment is a key only while it has a chosen service. */
    public static HashMap<Integer, ArrayList<Integer>> SELECTED_SERVICE_IDS = new HashMap<>();
    /** Position of the highlighted segment among the chosen vehicle's segments. */
    public static int POS_SELECTED_SEGMENT = 0;
    /** Position of the chosen vehicle. */
    public static int POS_SELECTED_VEHICLE = 0;

    private ModelWorkConfiguration modelWorkConfiguration;
    private OnWorkDifusserListeners onWorkDifusserListeners;

    public WorkDataDifussor(OnWorkDifusserListeners onWorkDifusserListeners) {
        this.onWorkDifusserListeners = onWorkDifusserListeners;
    }

    /**
     * Forgets every choice, so a new picker starts empty.
     */
    public void resetDifusser() {
        SELECTED_SERVICE_IDS = new HashMap<>();
        POS_SELECTED_SEGMENT = 0;
        POS_SELECTED_VEHICLE = 0;
    }

    /**
     * Takes the answer, preselects the flagged vehicle and the services already chosen on it, then
     * tells the listener.
     */
    public void setDiffuser(ModelWorkConfiguration modelWorkConfiguration) {
        this.modelWorkConfiguration = modelWorkConfiguration;
        resetDifusser();
        List<ModelWorkConfiguration.DataBean.OnlineConfigBean> vehicles = getvehicles();
        for (int i = 0; i < vehicles.size(); i++) {
            if (vehicles.get(i).isSelected()) {
                POS_SELECTED_VEHICLE = i;
            }
        }
        selectConfiguredServices();
        onWorkDifusserListeners.onDifusserSet();
    }

    private void selectConfiguredServices() {
        SELECTED_SERVICE_IDS = new HashMap<>();
        List<ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean> segments = getSegmentByVehiclePOS();
        if (segments == null) {
            return;
        }
        for (ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean segment : segments) {
            if (segment.getArr_service() == null) {
                continue;
            }
            for (ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean.ArrServiceBean service : segment.getArr_service()) {
                if (service.isSelected()) {
                    if (!SELECTED_SERVICE_IDS.containsKey(segment.getSegment_id())) {
                        SELECTED_SERVICE_IDS.put(segment.getSegment_id(), new ArrayList<>());
                    }
                    SELECTED_SERVICE_IDS.get(segment.getSegment_id()).add(service.getId());
                }
            }
        }
    }

    public List<ModelWorkConfiguration.DataBean.OnlineConfigBean> getvehicles() {
        return modelWorkConfiguration.getData().getOnline_config();
    }

    /**
     * Choosing another vehicle starts its segments from the first one, with its own configured
     * services.
     */
    public void setvehiclePosition(int position) {
        if (POS_SELECTED_VEHICLE != position) {
            POS_SELECTED_VEHICLE = position;
            POS_SELECTED_SEGMENT = 0;
            selectConfiguredServices();
        }
    }

    public ModelWorkConfiguration.DataBean.OnlineConfigBean getSelectedVehicle() {
        return getvehicles().get(POS_SELECTED_VEHICLE);
    }

    public List<ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean> getSegmentByVehiclePOS() {
        return getSelectedVehicle().getArr_segment();
    }

    public void setSegmentPosition(int position) {
        POS_SELECTED_SEGMENT = position;
    }

    public ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean getSelectedSegment() {
        return getSegmentByVehiclePOS().get(POS_SELECTED_SEGMENT);
    }

    /**
     * The services of the highlighted segment, or null when the vehicle has no segment.
     */
    public List<ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean.ArrServiceBean> getServicesBySelectedSegment() {
        if (getSegmentByVehiclePOS() == null || getSegmentByVehiclePOS().size() == 0) {
            return null;
        }
        return getSelectedSegment().getArr_service();
    }

    /**
     * The chosen services as the server takes them: one entry per segment that has a chosen
     * service, {"segment_id": id, "service_type_id": [ids]}. Its length is 0 when nothing is chosen.
     */
    public u.b.a getWorkCriteria() {
        u.b.a criteria = new u.b.a();
        for (Integer segmentId : SELECTED_SERVICE_IDS.keySet()) {
            u.b.a services = new u.b.a();
            for (Integer serviceId : SELECTED_SERVICE_IDS.get(segmentId)) {
                services.a_4.add(serviceId);
            }
            u.b.c segment = new u.b.c();
            try {
                segment.v("segment_id", segmentId);
                segment.v("service_type_id", services);
            } catch (Exception e) {
                // keys are fixed and values are never null, so put does not fail
            }
            criteria.a_4.add(segment);
        }
        return criteria;
    }

    public interface OnWorkDifusserListeners {
        void onDifusserSet();
    }
}
