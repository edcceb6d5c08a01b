/*
 * Builds the navigation requests that leave the list screen, one to the bomb-fire screen and one
 * to the shut screen. The first carries one weapon name and the second carries a name and a type,
 * all required strings. Each request keeps its arguments in its own map and checks each one for
 * null in the constructor and in the matching setter. It copies the map into a new Bundle when
 * navigation asks for its arguments and pairs that Bundle with a fixed action id. The bomb-fire
 * request's key, "weaponEnumName", is the key that the bomb-fire screen's argument reader requires
 * when it reads the Bundle.
 */
package com.zentavex.gunsimulator.ui.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zentavex.gunsimulator.R;

import java.util.HashMap;

public class ListFragmentDirections {
  @NonNull
  public static ActionListFragmentToBombFireFragment actionListFragmentToBombFireFragment(@NonNull String weaponEnumName) {
    // The constructor is private, so this factory is the only way to build the request, and it
    // makes the null check unavoidable.
    return new ActionListFragmentToBombFireFragment(weaponEnumName);
  }

  @NonNull
  public static ActionListFragmentToShutFragment actionListFragmentToShutFragment(@NonNull String weaponEnumName,
      @NonNull String weaponEnumType) {
    return new ActionListFragmentToShutFragment(weaponEnumName, weaponEnumType);
  }

  public static class ActionListFragmentToBombFireFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListFragmentToBombFireFragment(@NonNull String weaponEnumName) {
      // Rejects null at run time, because the annotation alone does not stop it.
      if (weaponEnumName == null) {
        throw new IllegalArgumentException("Argument \"weaponEnumName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("weaponEnumName", weaponEnumName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListFragmentToBombFireFragment setWeaponEnumName(@NonNull String weaponEnumName) {
      if (weaponEnumName == null) {
        throw new IllegalArgumentException("Argument \"weaponEnumName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("weaponEnumName", weaponEnumName);
      // Returns the same request so that calls can be chained.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies the one stored argument into a new Bundle; an absent key is skipped rather than
      // written as null.
      if (arguments.containsKey("weaponEnumName")) {
        String weaponEnumName = (String) arguments.get("weaponEnumName");
        __result.putString("weaponEnumName", weaponEnumName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is fixed for this class and is part of both equals and hashCode.
      return R.id.action_ListFragment_to_BombFireFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWeaponEnumName() {
      return (String) arguments.get("weaponEnumName");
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
      ActionListFragmentToBombFireFragment that = (ActionListFragmentToBombFireFragment) object;
      // Presence is checked first, then the value with a null-safe comparison, then the action id.
      if (arguments.containsKey("weaponEnumName") != that.arguments.containsKey("weaponEnumName")) {
        return false;
      }
      if (getWeaponEnumName() != null ? !getWeaponEnumName().equals(that.getWeaponEnumName()) : that.getWeaponEnumName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getWeaponEnumName() != null ? getWeaponEnumName().hashCode() : 0);
      // A null name gives 31 * 31 + actionId, that is 961 + actionId; a name h gives 31 * (31 + h)
      // + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListFragmentToBombFireFragment(actionId=" + getActionId() + "){"
          + "weaponEnumName=" + getWeaponEnumName()
          + "}";
    }
  }

  public static class ActionListFragmentToShutFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListFragmentToShutFragment(@NonNull String weaponEnumName,
        @NonNull String weaponEnumType) {
      // The name is checked and stored before the type is checked. A null type still throws, and
      // no half-built request escapes, because the constructor never returns.
      if (weaponEnumName == null) {
        throw new IllegalArgumentException("Argument \"weaponEnumName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("weaponEnumName", weaponEnumName);
      if (weaponEnumType == null) {
        throw new IllegalArgumentException("Argument \"weaponEnumType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("weaponEnumType", weaponEnumType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListFragmentToShutFragment setWeaponEnumName(@NonNull String weaponEnumName) {
      // Replaces only the name and leaves the type as it was.
      if (weaponEnumName == null) {
        throw new IllegalArgumentException("Argument \"weaponEnumName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("weaponEnumName", weaponEnumName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListFragmentToShutFragment setWeaponEnumType(@NonNull String weaponEnumType) {
      // Replaces only the type, with the same null rule as the name.
      if (weaponEnumType == null) {
        throw new IllegalArgumentException("Argument \"weaponEnumType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("weaponEnumType", weaponEnumType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each of the two keys is copied only if present, so the Bundle holds at most these two
      // entries.
      if (arguments.containsKey("weaponEnumName")) {
        String weaponEnumName = (String) arguments.get("weaponEnumName");
        __result.putString("weaponEnumName", weaponEnumName);
      }
      if (arguments.containsKey("weaponEnumType")) {
        String weaponEnumType = (String) arguments.get("weaponEnumType");
        __result.putString("weaponEnumType", weaponEnumType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_ListFragment_to_ShutFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWeaponEnumName() {
      return (String) arguments.get("weaponEnumName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWeaponEnumType() {
      return (String) arguments.get("weaponEnumType");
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
      ActionListFragmentToShutFragment that = (ActionListFragmentToShutFragment) object;
      // Both arguments go through the same presence-then-value test, in order: the name, then the
      // type, then the action id.
      if (arguments.containsKey("weaponEnumName") != that.arguments.containsKey("weaponEnumName")) {
        return false;
      }
      if (getWeaponEnumName() != null ? !getWeaponEnumName().equals(that.getWeaponEnumName()) : that.getWeaponEnumName() != null) {
        return false;
      }
      if (arguments.containsKey("weaponEnumType") != that.arguments.containsKey("weaponEnumType")) {
        return false;
      }
      if (getWeaponEnumType() != null ? !getWeaponEnumType().equals(that.getWeaponEnumType()) : that.getWeaponEnumType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Both strings fold into the hash in the same order that equals checks them. With both null
      // the result is 31 * 961 + actionId, that is 29791 + actionId.
      result = 31 * result + (getWeaponEnumName() != null ? getWeaponEnumName().hashCode() : 0);
      result = 31 * result + (getWeaponEnumType() != null ? getWeaponEnumType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists both arguments after the action id, which helps tell requests apart in logs.
      return "ActionListFragmentToShutFragment(actionId=" + getActionId() + "){"
          + "weaponEnumName=" + getWeaponEnumName()
          + ", weaponEnumType=" + getWeaponEnumType()
          + "}";
    }
  }
}
