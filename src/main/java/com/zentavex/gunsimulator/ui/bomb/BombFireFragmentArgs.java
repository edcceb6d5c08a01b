/*
 * Holds the one required string argument for the bomb-fire screen, reads it from a Bundle or a
 * SavedStateHandle and writes it back to either. Both factories start from an empty instance and
 * then either store a non-null "weaponEnumName" or throw. Every instance they return therefore has
 * that key set. The getter, both writers, equals, hashCode and toString all read that single map
 * entry.
 */
package com.zentavex.gunsimulator.ui.bomb;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BombFireFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; the only key written here is "weaponEnumName", always with a
   * String value.
   */
  private final HashMap arguments = new HashMap();

  private BombFireFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BombFireFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BombFireFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BombFireFragmentArgs __result = new BombFireFragmentArgs();
    // Makes the bundle resolve any parcelled classes through this app's class loader before its
    // contents are read.
    bundle.setClassLoader(BombFireFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null fail with different messages, so the caller can tell
    // which of the two happened.
    if (bundle.containsKey("weaponEnumName")) {
      String weaponEnumName;
      // Bundle.getString also returns null when the stored value is not a String, so that case is
      // rejected by the check below too.
      weaponEnumName = bundle.getString("weaponEnumName");
      if (weaponEnumName == null) {
        throw new IllegalArgumentException("Argument \"weaponEnumName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("weaponEnumName", weaponEnumName);
    } else {
      throw new IllegalArgumentException("Required argument \"weaponEnumName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BombFireFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    BombFireFragmentArgs __result = new BombFireFragmentArgs();
    // Follows the same rules as fromBundle but has no class loader step.
    if (savedStateHandle.contains("weaponEnumName")) {
      String weaponEnumName;
      weaponEnumName = savedStateHandle.get("weaponEnumName");
      if (weaponEnumName == null) {
        throw new IllegalArgumentException("Argument \"weaponEnumName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("weaponEnumName", weaponEnumName);
    } else {
      throw new IllegalArgumentException("Required argument \"weaponEnumName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWeaponEnumName() {
    return (String) arguments.get("weaponEnumName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only a key present in the map is written, so a map with no entry yields an empty Bundle
    // instead of a null value.
    if (arguments.containsKey("weaponEnumName")) {
      String weaponEnumName = (String) arguments.get("weaponEnumName");
      __result.putString("weaponEnumName", weaponEnumName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("weaponEnumName")) {
      String weaponEnumName = (String) arguments.get("weaponEnumName");
      __result.set("weaponEnumName", weaponEnumName);
    }
    return __result;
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
    BombFireFragmentArgs that = (BombFireFragmentArgs) object;
    // Presence is compared first, so a missing key and a key holding null are not equal even
    // though the getter returns null for both.
    if (arguments.containsKey("weaponEnumName") != that.arguments.containsKey("weaponEnumName")) {
      return false;
    }
    if (getWeaponEnumName() != null ? !getWeaponEnumName().equals(that.getWeaponEnumName()) : that.getWeaponEnumName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a seed of 1 this gives 31 plus the string's hash, for example 31 for a null value, so
    // equal arguments hash alike.
    result = 31 * result + (getWeaponEnumName() != null ? getWeaponEnumName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BombFireFragmentArgs{"
        + "weaponEnumName=" + getWeaponEnumName()
        + "}";
  }
}
