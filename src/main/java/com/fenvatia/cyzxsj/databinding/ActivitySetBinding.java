/*
 * Finds the eleven SuperTextView rows of the settings layout by id and exposes each as a public
 * final field. No model is bound, so no click or text is set here. The public constructor asks
 * mapBindings for a 12-slot array, and the private one reads slots 1 to 11.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvatia.cyzxsj.R;
import com.huage.ui.widget.text.SuperTextView;

/**
 * The settings list: navigation, voice, navigation voice, screen light, phone, password, feedback, contact,
 * ratings, help and update rows.
 */
public class ActivitySetBinding extends ViewsOnlyBinding {

    /**
     * The indexes do not follow the class comment's row order: stv_voice, stv_navi_voice and
     * stv_screen_light take 9 to 11, after stv_app_update at 8. Each index must match the cast
     * that reads it; for example, stv_voice at 9 becomes stvVoice from bindings[9].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stv_navi_set, 1);
        sViewsWithIds.put(R.id.stv_change_phone, 2);
        sViewsWithIds.put(R.id.stv_change_pwd, 3);
        sViewsWithIds.put(R.id.stv_advice, 4);
        sViewsWithIds.put(R.id.stv_contact_us, 5);
        sViewsWithIds.put(R.id.stv_evaluation, 6);
        sViewsWithIds.put(R.id.stv_help, 7);
        sViewsWithIds.put(R.id.stv_app_update, 8);
        sViewsWithIds.put(R.id.stv_voice, 9);
        sViewsWithIds.put(R.id.stv_navi_voice, 10);
        sViewsWithIds.put(R.id.stv_screen_light, 11);
    }
    @NonNull
    public final SuperTextView stvNaviSet;
    @NonNull
    public final SuperTextView stvChangePhone;
    @NonNull
    public final SuperTextView stvChangePwd;
    @NonNull
    public final SuperTextView stvAdvice;
    @NonNull
    public final SuperTextView stvContactUs;
    @NonNull
    public final SuperTextView stvEvaluation;
    @NonNull
    public final SuperTextView stvHelp;
    @NonNull
    public final SuperTextView stvAppUpdate;
    @NonNull
    public final SuperTextView stvVoice;
    @NonNull
    public final SuperTextView stvNaviVoice;
    @NonNull
    public final SuperTextView stvScreenLight;

    public ActivitySetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest index, 11. Adding a row means a new index 12 and a
        // length of 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivitySetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.stvNaviSet = (SuperTextView) bindings[1];
        this.stvChangePhone = (SuperTextView) bindings[2];
        this.stvChangePwd = (SuperTextView) bindings[3];
        this.stvAdvice = (SuperTextView) bindings[4];
        this.stvContactUs = (SuperTextView) bindings[5];
        this.stvEvaluation = (SuperTextView) bindings[6];
        this.stvHelp = (SuperTextView) bindings[7];
        this.stvAppUpdate = (SuperTextView) bindings[8];
        this.stvVoice = (SuperTextView) bindings[9];
        this.stvNaviVoice = (SuperTextView) bindings[10];
        this.stvScreenLight = (SuperTextView) bindings[11];
    }
}
