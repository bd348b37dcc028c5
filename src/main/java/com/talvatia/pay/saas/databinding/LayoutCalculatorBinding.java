/*
 * Gives typed access to the layout_calculator layout, which has a ConstraintLayout root, sixteen
 * buttons and four LinearLayout containers named cOne to cFour. The inflate overloads inflate the
 * layout and hand the result to bind. bind resolves all twenty child ids and only then calls the
 * private constructor, so each public field is non-null once an instance exists. A view that lacks
 * any of these ids makes bind throw a NullPointerException carrying the resource name of the first
 * id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutCalculatorBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot and typed as ConstraintLayout so the cast in bind
   * must match the layout's outer element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the underscore of their ids, so button0 is read from R.id.button_0 and
   * button00 from R.id.button_00; the two are distinct views, not one view bound twice.
   */
  @NonNull
  public final Button button0;

  @NonNull
  public final Button button00;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonEqual;

  @NonNull
  public final Button buttonPoint;

  @NonNull
  public final Button buttonX;

  /**
   * bind assigns each of these four lookups to a LinearLayout variable, so a view of another type
   * under that id fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LinearLayout cFour;

  @NonNull
  public final LinearLayout cOne;

  @NonNull
  public final LinearLayout cThree;

  @NonNull
  public final LinearLayout cTwo;

  /**
   * Private so that only bind, after all twenty lookups succeeded, can create an instance; that is
   * what makes the non-null annotations on the fields hold.
   */
  private LayoutCalculatorBinding(@NonNull ConstraintLayout rootView, @NonNull Button button0,
      @NonNull Button button00, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button4, @NonNull Button button5,
      @NonNull Button button6, @NonNull Button button7, @NonNull Button button8,
      @NonNull Button button9, @NonNull Button buttonAdd, @NonNull Button buttonDelete,
      @NonNull Button buttonEqual, @NonNull Button buttonPoint, @NonNull Button buttonX,
      @NonNull LinearLayout cFour, @NonNull LinearLayout cOne, @NonNull LinearLayout cThree,
      @NonNull LinearLayout cTwo) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button00 = button00;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonAdd = buttonAdd;
    this.buttonDelete = buttonDelete;
    this.buttonEqual = buttonEqual;
    this.buttonPoint = buttonPoint;
    this.buttonX = buttonX;
    this.cFour = cFour;
    this.cOne = cOne;
    this.cThree = cThree;
    this.cTwo = cTwo;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no layout params from any
   * container.
   */
  @NonNull
  public static LayoutCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attachment happens below.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static LayoutCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and from returning the parent, so root is always the
    // calculator layout itself and is attached at most once.
    View root = inflater.inflate(R.layout.layout_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in id order button_0, button_00, button_1 through button_9, then button_add to
   * button_x, then c_four, c_one, c_three, c_two. Because c_four comes before c_one, a layout
   * missing both cOne and cFour reports c_four. Only the first missing id appears in the message.
   */
  @NonNull
  public static LayoutCalculatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_0;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, which sends control straight to the exception.
      Button button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_00;
      Button button00 = ViewBindings.findChildViewById(rootView, id);
      if (button00 == null) {
        break missingId;
      }

      id = R.id.button_1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_add;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_equal;
      Button buttonEqual = ViewBindings.findChildViewById(rootView, id);
      if (buttonEqual == null) {
        break missingId;
      }

      id = R.id.button_point;
      Button buttonPoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPoint == null) {
        break missingId;
      }

      id = R.id.button_x;
      Button buttonX = ViewBindings.findChildViewById(rootView, id);
      if (buttonX == null) {
        break missingId;
      }

      id = R.id.c_four;
      LinearLayout cFour = ViewBindings.findChildViewById(rootView, id);
      if (cFour == null) {
        break missingId;
      }

      id = R.id.c_one;
      LinearLayout cOne = ViewBindings.findChildViewById(rootView, id);
      if (cOne == null) {
        break missingId;
      }

      id = R.id.c_three;
      LinearLayout cThree = ViewBindings.findChildViewById(rootView, id);
      if (cThree == null) {
        break missingId;
      }

      id = R.id.c_two;
      LinearLayout cTwo = ViewBindings.findChildViewById(rootView, id);
      if (cTwo == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new LayoutCalculatorBinding((ConstraintLayout) rootView, button0, button00, button1,
          button2, button3, button4, button5, button6, button7, button8, button9, buttonAdd,
          buttonDelete, buttonEqual, buttonPoint, buttonX, cFour, cOne, cThree, cTwo);
    }
    // id still holds the lookup that failed, and getResourceName expands it to a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
