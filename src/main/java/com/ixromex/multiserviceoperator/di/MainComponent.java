/*
 * Dagger component that fills the @Inject fields of the base activity, fragment and both dialog
 * bases with managers from ProjectMainModule. Its builder must be handed a module instance,
 * because the module needs an activity in its constructor.
 */
package com.ixromex.multiserviceoperator.di;

import com.ixromex.multiserviceoperator.BaseFragment;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.dialogs.BaseBottomDialouge;
import com.ixromex.multiserviceoperator.dialogs.BaseDialoge;

import dagger.Component;

/**
 * Hands the managers of ProjectMainModule to the screens' @Inject fields.
 */
@Component(modules = ProjectMainModule.class)
public interface MainComponent {
    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);

    void inject(BaseBottomDialouge dialog);

    void inject(BaseDialoge dialog);
}
