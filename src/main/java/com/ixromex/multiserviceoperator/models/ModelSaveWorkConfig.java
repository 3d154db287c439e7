package com.ixromex.multiserviceoperator.models;

/**
 * Answer of SaveWorkConfig: the work set now active (same shape as the login's).
 */
public class ModelSaveWorkConfig {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ModelLogin.DataBean.DriverBean.WorkSetBean work_set;

        public ModelLogin.DataBean.DriverBean.WorkSetBean getWork_set() {
            return work_set;
        }
    }
}
