/*
 * Binds the background-work instruction layout: a ConstraintLayout root holding a back button, a
 * settings button, a scroll container and twenty-two text views. Most of those text views form
 * three groups of headings, autostart steps and battery-management steps. inflate builds the tree
 * from R.layout.fragment_background_work_instruction and hands it to bind, which looks up all
 * twenty-five children one by one and builds the binding only when every one is present. Every
 * field is final and set once in the constructor, so the binding does not change after bind
 * returns. The root can be reached only through getRoot.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * Представляет макет для фрагмента с инструкцией.
 */
public final class FragmentBackgroundWorkInstructionBinding implements ViewBinding {
    /**
     * The root is never looked up; bind casts the view it was given. That cast is the only type
     * check on the root, and it runs after all twenty-five lookups.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a plain ImageView, unlike btnOpenSettings, which is a MaterialButton. Code that
     * wires up the back action therefore works with a general View click listener.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final MaterialButton btnOpenSettings;

    /**
     * The scroll container is itself a required child. The text views inside it are still found,
     * because each lookup descends through nested children of the root.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * One of seven tvAutostart* views: six carry a vendor suffix and one is OtherModels. bind
     * requires every one of them, so removing any from the layout makes bind throw.
     */
    @NonNull
    public final MaterialTextView tvAutostartHuawei;

    @NonNull
    public final MaterialTextView tvAutostartMeizu;

    @NonNull
    public final MaterialTextView tvAutostartOppo;

    @NonNull
    public final MaterialTextView tvAutostartOtherModels;

    @NonNull
    public final MaterialTextView tvAutostartSamsung;

    @NonNull
    public final MaterialTextView tvAutostartVivo;

    @NonNull
    public final MaterialTextView tvAutostartXiaomi;

    /**
     * This is a single description text that sits between the autostart and battery-management
     * groups in both field order and lookup order.
     */
    @NonNull
    public final MaterialTextView tvBackgroundWorkInstructionDescription;

    /**
     * One of five tvBatteryManagement* views. This group has no OtherModels entry and one vendor
     * fewer than the autostart and tvFor* groups, so code that walks the three groups together
     * cannot assume they line up one to one.
     */
    @NonNull
    public final MaterialTextView tvBatteryManagementHuawei;

    @NonNull
    public final MaterialTextView tvBatteryManagementOppo;

    @NonNull
    public final MaterialTextView tvBatteryManagementSamsung;

    @NonNull
    public final MaterialTextView tvBatteryManagementVivo;

    @NonNull
    public final MaterialTextView tvBatteryManagementXiaomi;

    /**
     * One of seven tvFor* headings. Their suffixes match the tvAutostart* views one for one,
     * including OtherModels.
     */
    @NonNull
    public final MaterialTextView tvForHuawei;

    @NonNull
    public final MaterialTextView tvForMeizu;

    @NonNull
    public final MaterialTextView tvForOppo;

    @NonNull
    public final MaterialTextView tvForOtherModels;

    @NonNull
    public final MaterialTextView tvForSamsung;

    @NonNull
    public final MaterialTextView tvForVivo;

    @NonNull
    public final MaterialTextView tvForXiaomi;

    /**
     * The title and the running-in-background text are the last two lookups, so they are reported
     * only if everything before them was found.
     */
    @NonNull
    public final MaterialTextView tvInstructionTitle;

    @NonNull
    public final MaterialTextView tvRunningInBackgroundMode;

    /**
     * The parameters follow the alphabetical field order used throughout the class, and the call
     * in bind must pass them in exactly that order. Because twenty-two of them share the type
     * MaterialTextView, swapping two arguments still compiles but stores the wrong views.
     */
    private FragmentBackgroundWorkInstructionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull MaterialButton btnOpenSettings, @NonNull NestedScrollView nestedScrollView,
            @NonNull MaterialTextView tvAutostartHuawei, @NonNull MaterialTextView tvAutostartMeizu,
            @NonNull MaterialTextView tvAutostartOppo, @NonNull MaterialTextView tvAutostartOtherModels,
            @NonNull MaterialTextView tvAutostartSamsung, @NonNull MaterialTextView tvAutostartVivo,
            @NonNull MaterialTextView tvAutostartXiaomi,
            @NonNull MaterialTextView tvBackgroundWorkInstructionDescription,
            @NonNull MaterialTextView tvBatteryManagementHuawei,
            @NonNull MaterialTextView tvBatteryManagementOppo,
            @NonNull MaterialTextView tvBatteryManagementSamsung,
            @NonNull MaterialTextView tvBatteryManagementVivo,
            @NonNull MaterialTextView tvBatteryManagementXiaomi, @NonNull MaterialTextView tvForHuawei,
            @NonNull MaterialTextView tvForMeizu, @NonNull MaterialTextView tvForOppo,
            @NonNull MaterialTextView tvForOtherModels, @NonNull MaterialTextView tvForSamsung,
            @NonNull MaterialTextView tvForVivo, @NonNull MaterialTextView tvForXiaomi,
            @NonNull MaterialTextView tvInstructionTitle,
            @NonNull MaterialTextView tvRunningInBackgroundMode) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnOpenSettings = btnOpenSettings;
        this.nestedScrollView = nestedScrollView;
        this.tvAutostartHuawei = tvAutostartHuawei;
        this.tvAutostartMeizu = tvAutostartMeizu;
        this.tvAutostartOppo = tvAutostartOppo;
        this.tvAutostartOtherModels = tvAutostartOtherModels;
        this.tvAutostartSamsung = tvAutostartSamsung;
        this.tvAutostartVivo = tvAutostartVivo;
        this.tvAutostartXiaomi = tvAutostartXiaomi;
        this.tvBackgroundWorkInstructionDescription = tvBackgroundWorkInstructionDescription;
        this.tvBatteryManagementHuawei = tvBatteryManagementHuawei;
        this.tvBatteryManagementOppo = tvBatteryManagementOppo;
        this.tvBatteryManagementSamsung = tvBatteryManagementSamsung;
        this.tvBatteryManagementVivo = tvBatteryManagementVivo;
        this.tvBatteryManagementXiaomi = tvBatteryManagementXiaomi;
        this.tvForHuawei = tvForHuawei;
        this.tvForMeizu = tvForMeizu;
        this.tvForOppo = tvForOppo;
        this.tvForOtherModels = tvForOtherModels;
        this.tvForSamsung = tvForSamsung;
        this.tvForVivo = tvForVivo;
        this.tvForXiaomi = tvForXiaomi;
        this.tvInstructionTitle = tvInstructionTitle;
        this.tvRunningInBackgroundMode = tvRunningInBackgroundMode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackgroundWorkInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving placement of the root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackgroundWorkInstructionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new root instead of the parent, and bind must
        // receive that root. attachToParent set to true needs a non-null parent, because addView
        // is called on it directly.
        View root = inflater.inflate(R.layout.fragment_background_work_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackgroundWorkInstructionBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // The lookups follow the same alphabetical order as the fields, and this order decides
        // which id is reported. For example, if both btn_open_settings and tv_for_vivo are
        // missing, only btn_open_settings is named.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_open_settings;
            MaterialButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenSettings == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // This starts the seven autostart lookups. A failure on any of them leaves id at that
            // entry's resource id, which is what the error reports.
            id = R.id.tv_autostart_huawei;
            MaterialTextView tvAutostartHuawei = ViewBindings.findChildViewById(rootView, id);
            if (tvAutostartHuawei == null) {
                break missingId;
            }

            id = R.id.tv_autostart_meizu;
            MaterialTextView tvAutostartMeizu = ViewBindings.findChildViewById(rootView, id);
            if (tvAutostartMeizu == null) {
                break missingId;
            }

            id = R.id.tv_autostart_oppo;
            MaterialTextView tvAutostartOppo = ViewBindings.findChildViewById(rootView, id);
            if (tvAutostartOppo == null) {
                break missingId;
            }

            id = R.id.tv_autostart_other_models;
            MaterialTextView tvAutostartOtherModels = ViewBindings.findChildViewById(rootView, id);
            if (tvAutostartOtherModels == null) {
                break missingId;
            }

            id = R.id.tv_autostart_samsung;
            MaterialTextView tvAutostartSamsung = ViewBindings.findChildViewById(rootView, id);
            if (tvAutostartSamsung == null) {
                break missingId;
            }

            id = R.id.tv_autostart_vivo;
            MaterialTextView tvAutostartVivo = ViewBindings.findChildViewById(rootView, id);
            if (tvAutostartVivo == null) {
                break missingId;
            }

            id = R.id.tv_autostart_xiaomi;
            MaterialTextView tvAutostartXiaomi = ViewBindings.findChildViewById(rootView, id);
            if (tvAutostartXiaomi == null) {
                break missingId;
            }

            // Checked between the autostart and battery-management groups. If the description is
            // missing, every autostart view has already been found.
            id = R.id.tv_background_work_instruction_description;
            MaterialTextView tvBackgroundWorkInstructionDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvBackgroundWorkInstructionDescription == null) {
                break missingId;
            }

            // The five battery-management lookups have no OtherModels case, matching the fields.
            id = R.id.tv_battery_management_huawei;
            MaterialTextView tvBatteryManagementHuawei = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryManagementHuawei == null) {
                break missingId;
            }

            id = R.id.tv_battery_management_oppo;
            MaterialTextView tvBatteryManagementOppo = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryManagementOppo == null) {
                break missingId;
            }

            id = R.id.tv_battery_management_samsung;
            MaterialTextView tvBatteryManagementSamsung = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryManagementSamsung == null) {
                break missingId;
            }

            id = R.id.tv_battery_management_vivo;
            MaterialTextView tvBatteryManagementVivo = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryManagementVivo == null) {
                break missingId;
            }

            id = R.id.tv_battery_management_xiaomi;
            MaterialTextView tvBatteryManagementXiaomi = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryManagementXiaomi == null) {
                break missingId;
            }

            // The seven heading lookups come after both step groups, so a missing heading is
            // reported only if all autostart and battery-management views are present.
            id = R.id.tv_for_huawei;
            MaterialTextView tvForHuawei = ViewBindings.findChildViewById(rootView, id);
            if (tvForHuawei == null) {
                break missingId;
            }

            id = R.id.tv_for_meizu;
            MaterialTextView tvForMeizu = ViewBindings.findChildViewById(rootView, id);
            if (tvForMeizu == null) {
                break missingId;
            }

            id = R.id.tv_for_oppo;
            MaterialTextView tvForOppo = ViewBindings.findChildViewById(rootView, id);
            if (tvForOppo == null) {
                break missingId;
            }

            id = R.id.tv_for_other_models;
            MaterialTextView tvForOtherModels = ViewBindings.findChildViewById(rootView, id);
            if (tvForOtherModels == null) {
                break missingId;
            }

            id = R.id.tv_for_samsung;
            MaterialTextView tvForSamsung = ViewBindings.findChildViewById(rootView, id);
            if (tvForSamsung == null) {
                break missingId;
            }

            id = R.id.tv_for_vivo;
            MaterialTextView tvForVivo = ViewBindings.findChildViewById(rootView, id);
            if (tvForVivo == null) {
                break missingId;
            }

            id = R.id.tv_for_xiaomi;
            MaterialTextView tvForXiaomi = ViewBindings.findChildViewById(rootView, id);
            if (tvForXiaomi == null) {
                break missingId;
            }

            // The final two lookups. Passing both means every one of the twenty-five children
            // exists, so construction below cannot receive a null.
            id = R.id.tv_instruction_title;
            MaterialTextView tvInstructionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInstructionTitle == null) {
                break missingId;
            }

            id = R.id.tv_running_in_background_mode;
            MaterialTextView tvRunningInBackgroundMode = ViewBindings.findChildViewById(rootView, id);
            if (tvRunningInBackgroundMode == null) {
                break missingId;
            }

            // The twenty-six arguments are positional and follow the constructor's field order.
            // The (ConstraintLayout) cast here is where a root of another type throws
            // ClassCastException.
            return new FragmentBackgroundWorkInstructionBinding((ConstraintLayout) rootView, btnBack,
                    btnOpenSettings, nestedScrollView, tvAutostartHuawei, tvAutostartMeizu, tvAutostartOppo,
                    tvAutostartOtherModels, tvAutostartSamsung, tvAutostartVivo, tvAutostartXiaomi,
                    tvBackgroundWorkInstructionDescription, tvBatteryManagementHuawei, tvBatteryManagementOppo,
                    tvBatteryManagementSamsung, tvBatteryManagementVivo, tvBatteryManagementXiaomi,
                    tvForHuawei, tvForMeizu, tvForOppo, tvForOtherModels, tvForSamsung, tvForVivo,
                    tvForXiaomi, tvInstructionTitle, tvRunningInBackgroundMode);
        }
        // For example, if tv_battery_management_oppo is absent, all earlier checks pass, id equals
        // R.id.tv_battery_management_oppo, and the NullPointerException message ends in
        // "id/tv_battery_management_oppo".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
