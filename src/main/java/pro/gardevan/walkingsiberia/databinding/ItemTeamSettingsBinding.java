/*
 * Binds the team-settings form from R.layout.item_team_settings. It holds a team-name title, a
 * text-input container with its edit field, and a switch with a title and a note, all under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves six children
 * in order and constructs the binding only when every one is present. Unlike the card bindings
 * here, the root has no second public field and is reachable only through getRoot.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

public final class ItemTeamSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchMaterial btnToggleClose;

    /**
     * Outer text-input container. The editable text is a distinct view in etNameText, which bind
     * finds by its own id even though it is nested further down.
     */
    @NonNull
    public final TextInputLayout etName;

    @NonNull
    public final TextInputEditText etNameText;

    @NonNull
    public final MaterialTextView tvMakeTeamClose;

    @NonNull
    public final MaterialTextView tvMakeTeamCloseNote;

    @NonNull
    public final MaterialTextView tvTeamNameTitle;

    /**
     * Receives only views already checked non-null by bind, matching the NonNull markings on every
     * field.
     */
    private ItemTeamSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchMaterial btnToggleClose,
                                    @NonNull TextInputLayout etName, @NonNull TextInputEditText etNameText,
                                    @NonNull MaterialTextView tvMakeTeamClose,
                                    @NonNull MaterialTextView tvMakeTeamCloseNote,
                                    @NonNull MaterialTextView tvTeamNameTitle) {
        this.rootView = rootView;
        this.btnToggleClose = btnToggleClose;
        this.etName = etName;
        this.etNameText = etNameText;
        this.tvMakeTeamClose = tvMakeTeamClose;
        this.tvMakeTeamCloseNote = tvMakeTeamCloseNote;
        this.tvTeamNameTitle = tvTeamNameTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Not attaching during inflation keeps the returned view the ConstraintLayout root that
        // bind casts. Attachment, when asked for, is done by addView just after.
        View root = inflater.inflate(R.layout.item_team_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamSettingsBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id for the error message.
        int id;
        // The lookups run in declaration order, and the first null ends the block, so later ids
        // are never searched.
        missingId: {
            id = R.id.btn_toggle_close;
            SwitchMaterial btnToggleClose = ViewBindings.findChildViewById(rootView, id);
            if (btnToggleClose == null) {
                break missingId;
            }

            id = R.id.et_name;
            TextInputLayout etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_name_text;
            TextInputEditText etNameText = ViewBindings.findChildViewById(rootView, id);
            if (etNameText == null) {
                break missingId;
            }

            id = R.id.tv_make_team_close;
            MaterialTextView tvMakeTeamClose = ViewBindings.findChildViewById(rootView, id);
            if (tvMakeTeamClose == null) {
                break missingId;
            }

            id = R.id.tv_make_team_close_note;
            MaterialTextView tvMakeTeamCloseNote = ViewBindings.findChildViewById(rootView, id);
            if (tvMakeTeamCloseNote == null) {
                break missingId;
            }

            id = R.id.tv_team_name_title;
            MaterialTextView tvTeamNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamNameTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root of another type throws
            // ClassCastException here, after all six lookups have passed.
            return new ItemTeamSettingsBinding((ConstraintLayout) rootView, btnToggleClose, etName, etNameText,
                    tvMakeTeamClose, tvMakeTeamCloseNote, tvTeamNameTitle);
        }
        // Example: if et_name_text is the first missing id, the two earlier lookups succeeded, and
        // the message carries the resource name for et_name_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
