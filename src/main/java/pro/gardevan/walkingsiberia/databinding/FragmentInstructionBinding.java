/*
 * Turns the instruction screen layout into one object with a typed field per view: a back image
 * and eleven text views, set in title and text pairs plus one heading. Callers either call an
 * inflate overload, which inflates R.layout.fragment_instruction and passes the resulting root to
 * bind, or call bind directly on a view tree they already hold. bind looks up every view by id in
 * a fixed order and stops at the first one that is absent, throwing with that id's name. An
 * instance therefore exists only when all twelve views were found, and its fields never change
 * after the private constructor sets them.
 */
package pro.gardevan.walkingsiberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.gardevan.walkingsiberia.R;

/**
 * Holds the views of R.layout.fragment_instruction. Only bind creates instances, so every
 * public field is non-null.
 */
public final class FragmentInstructionBinding implements ViewBinding {
  /**
   * The root that bind received, stored after the cast to ConstraintLayout; kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialTextView tvCreatingTeamInstructionText;

  @NonNull
  public final MaterialTextView tvCreatingTeamTitle;

  @NonNull
  public final MaterialTextView tvInstruction;

  @NonNull
  public final MaterialTextView tvMainAppTaskInstructionText;

  @NonNull
  public final MaterialTextView tvMainAppTaskTitle;

  @NonNull
  public final MaterialTextView tvOtherInstructionText;

  @NonNull
  public final MaterialTextView tvOtherTitle;

  @NonNull
  public final MaterialTextView tvPrizesInstructionText;

  @NonNull
  public final MaterialTextView tvPrizesTitle;

  @NonNull
  public final MaterialTextView tvRoutesInstructionText;

  @NonNull
  public final MaterialTextView tvRoutesTitle;

  /**
   * Receives views that bind has already found and null-checked, in the same order bind passes
   * them; it does no lookups or checks of its own.
   */
  private FragmentInstructionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialTextView tvCreatingTeamInstructionText, @NonNull MaterialTextView
      tvCreatingTeamTitle, @NonNull MaterialTextView tvInstruction, @NonNull MaterialTextView
      tvMainAppTaskInstructionText, @NonNull MaterialTextView tvMainAppTaskTitle, @NonNull
      MaterialTextView tvOtherInstructionText, @NonNull MaterialTextView tvOtherTitle, @NonNull
      MaterialTextView tvPrizesInstructionText, @NonNull MaterialTextView tvPrizesTitle, @NonNull
      MaterialTextView tvRoutesInstructionText, @NonNull MaterialTextView tvRoutesTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvCreatingTeamInstructionText = tvCreatingTeamInstructionText;
    this.tvCreatingTeamTitle = tvCreatingTeamTitle;
    this.tvInstruction = tvInstruction;
    this.tvMainAppTaskInstructionText = tvMainAppTaskInstructionText;
    this.tvMainAppTaskTitle = tvMainAppTaskTitle;
    this.tvOtherInstructionText = tvOtherInstructionText;
    this.tvOtherTitle = tvOtherTitle;
    this.tvPrizesInstructionText = tvPrizesInstructionText;
    this.tvPrizesTitle = tvPrizesTitle;
    this.tvRoutesInstructionText = tvRoutesInstructionText;
    this.tvRoutesTitle = tvRoutesTitle;
  }

  /**
   * Returns the same object bind was given, so the root and every public field belong to one view
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and the inflated root has no
   * parent to build layout params from.
   */
  @NonNull
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants attaching, because with true the
    // inflater would return the parent instead of the layout root; the parent, if given, only
    // supplies layout params here, and addView below does the attaching so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_instruction, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView, after
    // the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before every lookup, so when a lookup returns null and breaks out of the
   * labelled block, id still holds the missing view's id. The return inside the block is reached
   * only if all twelve lookups succeed; the local String after the block may share the label's
   * name because Java keeps labels in a separate namespace.
   */
  @NonNull
  public static FragmentInstructionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_creating_team_instruction_text;
      MaterialTextView tvCreatingTeamInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatingTeamInstructionText == null) {
        break missingId;
      }

      id = R.id.tv_creating_team_title;
      MaterialTextView tvCreatingTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatingTeamTitle == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      MaterialTextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_main_app_task_instruction_text;
      MaterialTextView tvMainAppTaskInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAppTaskInstructionText == null) {
        break missingId;
      }

      id = R.id.tv_main_app_task_title;
      MaterialTextView tvMainAppTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAppTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_instruction_text;
      MaterialTextView tvOtherInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInstructionText == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      MaterialTextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_prizes_instruction_text;
      MaterialTextView tvPrizesInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizesInstructionText == null) {
        break missingId;
      }

      id = R.id.tv_prizes_title;
      MaterialTextView tvPrizesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizesTitle == null) {
        break missingId;
      }

      id = R.id.tv_routes_instruction_text;
      MaterialTextView tvRoutesInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutesInstructionText == null) {
        break missingId;
      }

      id = R.id.tv_routes_title;
      MaterialTextView tvRoutesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutesTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after every lookup has already passed.
      return new FragmentInstructionBinding((ConstraintLayout) rootView, btnBack,
          tvCreatingTeamInstructionText, tvCreatingTeamTitle, tvInstruction,
          tvMainAppTaskInstructionText, tvMainAppTaskTitle, tvOtherInstructionText, tvOtherTitle,
          tvPrizesInstructionText, tvPrizesTitle, tvRoutesInstructionText, tvRoutesTitle);
    }
    // Reached only through a break. The id of the first missing view, in lookup order, becomes its
    // full resource name for the message; for example, a tree that has every view up to
    // tv_other_instruction_text but lacks tv_other_title fails naming tv_other_title, and later
    // views are never searched for, even if they are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
