/*
 * Carries the two required string navigation arguments, weaponEnumName and weaponEnumType, in one
 * map. Instances come only from fromBundle or fromSavedStateHandle, which check each key in turn
 * and throw IllegalArgumentException when a key is absent or holds null, so every built instance
 * holds both values non-null. toBundle and toSavedStateHandle write the map back under the same
 * keys, so reading the result again yields equal values, and equals, hashCode and toString compare
 * and print through the getters.
 */
package com.zentavex.gunsimulator.ui.shut;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShutFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; values are always Strings, cast back on every read.
   */
  private final HashMap arguments = new HashMap();

  private ShutFragmentArgs() {
  }

  private ShutFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ShutFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShutFragmentArgs __result = new ShutFragmentArgs();
    // Set before any value is read, so the bundle unparcels its contents with this app's class
    // loader.
    bundle.setClassLoader(ShutFragmentArgs.class.getClassLoader());
    // Checking the key first separates a missing argument from one stored as null; both fail, but
    // with different messages.
    if (bundle.containsKey("weaponEnumName")) {
      String weaponEnumName;
      weaponEnumName = bundle.getString("weaponEnumName");
      if (weaponEnumName == null) {
        throw new IllegalArgumentException("Argument \"weaponEnumName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("weaponEnumName", weaponEnumName);
    } else {
      // Neither argument has a default, so absence aborts the parse; weaponEnumName is checked
      // first, so a bundle missing both reports only that name.
      throw new IllegalArgumentException("Required argument \"weaponEnumName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("weaponEnumType")) {
      String weaponEnumType;
      weaponEnumType = bundle.getString("weaponEnumType");
      if (weaponEnumType == null) {
        throw new IllegalArgumentException("Argument \"weaponEnumType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("weaponEnumType", weaponEnumType);
    } else {
      throw new IllegalArgumentException("Required argument \"weaponEnumType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ShutFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ShutFragmentArgs __result = new ShutFragmentArgs();
    // Same rules and order as fromBundle, reading from a SavedStateHandle instead, with no class
    // loader step.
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
    if (savedStateHandle.contains("weaponEnumType")) {
      String weaponEnumType;
      weaponEnumType = savedStateHandle.get("weaponEnumType");
      if (weaponEnumType == null) {
        throw new IllegalArgumentException("Argument \"weaponEnumType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("weaponEnumType", weaponEnumType);
    } else {
      throw new IllegalArgumentException("Required argument \"weaponEnumType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWeaponEnumName() {
    // The non-null promise holds because both factories insert this key with a non-null value
    // before returning.
    return (String) arguments.get("weaponEnumName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWeaponEnumType() {
    return (String) arguments.get("weaponEnumType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The presence checks only skip keys the map lacks; for factory-built instances both keys
    // exist, so both strings are always written.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, so a handle made here passes fromSavedStateHandle and rebuilds an equal
    // instance.
    if (arguments.containsKey("weaponEnumName")) {
      String weaponEnumName = (String) arguments.get("weaponEnumName");
      __result.set("weaponEnumName", weaponEnumName);
    }
    if (arguments.containsKey("weaponEnumType")) {
      String weaponEnumType = (String) arguments.get("weaponEnumType");
      __result.set("weaponEnumType", weaponEnumType);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShutFragmentArgs that = (ShutFragmentArgs) object;
    // Key presence is compared before values, and values then use null-aware equals, so two
    // instances are equal only when both agree on each argument.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two hashes with multiplier 31, starting from 1: with name hash a and type hash
    // b the result is 31*(31+a)+b = 961+31a+b, with a null value counting as 0.
    result = 31 * result + (getWeaponEnumName() != null ? getWeaponEnumName().hashCode() : 0);
    result = 31 * result + (getWeaponEnumType() != null ? getWeaponEnumType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints, for example, ShutFragmentArgs{weaponEnumName=X, weaponEnumType=Y}.
    return "ShutFragmentArgs{"
        + "weaponEnumName=" + getWeaponEnumName()
        + ", weaponEnumType=" + getWeaponEnumType()
        + "}";
  }
}
