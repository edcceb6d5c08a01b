/*
 * Holds the one required weapon type string for the list screen and moves it between a Bundle or
 * SavedStateHandle and this object. Each factory either stores a non-null "weaponTypeName" in an
 * empty instance or throws IllegalArgumentException. Every instance it returns therefore carries
 * that value. The writers copy the entry back out, and equality and hashing depend only on it.
 */
package com.zentavex.gunsimulator.ui.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ListFragmentArgs implements NavArgs {
  /**
   * Only "weaponTypeName" is stored here, always as a String.
   */
  private final HashMap arguments = new HashMap();

  private ListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ListFragmentArgs __result = new ListFragmentArgs();
    // Sets the bundle's class loader to this app's before any value is unparcelled.
    bundle.setClassLoader(ListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("weaponTypeName")) {
      String weaponTypeName;
      // Bundle.getString gives null for a null value and for a value of another type, and both
      // cases trip the check below.
      weaponTypeName = bundle.getString("weaponTypeName");
      if (weaponTypeName == null) {
        throw new IllegalArgumentException("Argument \"weaponTypeName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("weaponTypeName", weaponTypeName);
    } else {
      throw new IllegalArgumentException("Required argument \"weaponTypeName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ListFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ListFragmentArgs __result = new ListFragmentArgs();
    // Uses the same two checks as fromBundle: an absent key throws one message, a null value the
    // other.
    if (savedStateHandle.contains("weaponTypeName")) {
      String weaponTypeName;
      weaponTypeName = savedStateHandle.get("weaponTypeName");
      if (weaponTypeName == null) {
        throw new IllegalArgumentException("Argument \"weaponTypeName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("weaponTypeName", weaponTypeName);
    } else {
      throw new IllegalArgumentException("Required argument \"weaponTypeName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWeaponTypeName() {
    // Returns null only when the key is absent, which never happens for instances the two
    // factories return.
    return (String) arguments.get("weaponTypeName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only a key that is present, so nothing is written for a missing argument.
    if (arguments.containsKey("weaponTypeName")) {
      String weaponTypeName = (String) arguments.get("weaponTypeName");
      __result.putString("weaponTypeName", weaponTypeName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("weaponTypeName")) {
      String weaponTypeName = (String) arguments.get("weaponTypeName");
      __result.set("weaponTypeName", weaponTypeName);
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
    ListFragmentArgs that = (ListFragmentArgs) object;
    // A missing key and a key mapped to null count as different, though both read back as null.
    if (arguments.containsKey("weaponTypeName") != that.arguments.containsKey("weaponTypeName")) {
      return false;
    }
    if (getWeaponTypeName() != null ? !getWeaponTypeName().equals(that.getWeaponTypeName()) : that.getWeaponTypeName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeded with 1, the result is 31 + hash of the string, or 31 when the value is null.
    result = 31 * result + (getWeaponTypeName() != null ? getWeaponTypeName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListFragmentArgs{"
        + "weaponTypeName=" + getWeaponTypeName()
        + "}";
  }
}
