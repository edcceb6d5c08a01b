/*
 * Builds the navigation requests that leave the home screen. One goes to the list screen and
 * carries a required weapon type string; the other goes to settings and carries no arguments. The
 * list request keeps its argument in a map and rejects null both when it is built and when the
 * argument is replaced through its setter. It turns that map into a Bundle when navigation asks
 * for its arguments.
 */
package com.zentavex.gunsimulator.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zentavex.gunsimulator.R;

import java.util.HashMap;

public class HomeFragmentDirections {
  @NonNull
  public static ActionHomeFragmentToListFragment actionHomeFragmentToListFragment(@NonNull String weaponTypeName) {
    return new ActionHomeFragmentToListFragment(weaponTypeName);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToSettingsFragment() {
    // Carries only an action id; no argument map is built for this route.
    return new ActionOnlyNavDirections(R.id.action_without_args);
  }

  public static class ActionHomeFragmentToListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToListFragment(@NonNull String weaponTypeName) {
      // The annotation does not block a null at run time, so this check enforces the rule; the
      // setter repeats it.
      if (weaponTypeName == null) {
        throw new IllegalArgumentException("Argument \"weaponTypeName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("weaponTypeName", weaponTypeName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHomeFragmentToListFragment setWeaponTypeName(@NonNull String weaponTypeName) {
      if (weaponTypeName == null) {
        throw new IllegalArgumentException("Argument \"weaponTypeName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("weaponTypeName", weaponTypeName);
      // Returns the same object so that setter calls can be chained before the request is handed
      // over.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies the argument into a new Bundle on every call, so changing the returned Bundle
      // leaves this request's map untouched.
      if (arguments.containsKey("weaponTypeName")) {
        String weaponTypeName = (String) arguments.get("weaponTypeName");
        __result.putString("weaponTypeName", weaponTypeName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_HomeFragment_to_ListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWeaponTypeName() {
      return (String) arguments.get("weaponTypeName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToListFragment that = (ActionHomeFragmentToListFragment) object;
      // The key presence check runs before the value check, so a request missing the key never
      // equals one that holds it.
      if (arguments.containsKey("weaponTypeName") != that.arguments.containsKey("weaponTypeName")) {
        return false;
      }
      if (getWeaponTypeName() != null ? !getWeaponTypeName().equals(that.getWeaponTypeName()) : that.getWeaponTypeName() != null) {
        return false;
      }
      // The action id is compared as well, so equal weapon types match only when both requests use
      // the same action.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWeaponTypeName() != null ? getWeaponTypeName().hashCode() : 0);
      // Folds the action id in after the string hash. A null type gives 31 * 31 + actionId, that
      // is 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToListFragment(actionId=" + getActionId() + "){"
          + "weaponTypeName=" + getWeaponTypeName()
          + "}";
    }
  }
}
