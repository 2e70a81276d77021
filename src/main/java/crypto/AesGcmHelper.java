/*
 * Holds an AES key for GCM use and chooses the parameter spec for a given IV. The constructor
 * refuses to build an instance when CryptoCompatibility reports the algorithm unusable. The key
 * length goes through KeySizeValidator before the key is wrapped.
 */
package crypto;

import android.os.Build;

import com.google.android.gms.common.api.internal.c1_2;

import com.bumptech.glide.e_2;

import j$.util.Objects;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import platform.ApiConstants;

import validation.KeySizeValidator;

import compat.CryptoCompatibility;

public final class AesGcmHelper {
   public static final CryptoCompatibility boringCryptoRequirement;
   public static final c1_2 compatibilityLock = new c1_2(2);
   public final boolean initialized;
   public final SecretKeySpec keySpec;

   static {
      boringCryptoRequirement = CryptoCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
   }

   public AesGcmHelper(byte[] key) throws GeneralSecurityException {
      // Only this branch assigns the fields; the other branch throws, so initialized is true on
      // every constructed object.
      if (boringCryptoRequirement.isCompatible()) {
         KeySizeValidator.checkKeySize(key.length);
         this.keySpec = new SecretKeySpec(key, "AES");
         this.initialized = true;
      } else {
         throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
      }
   }

   public static AlgorithmParameterSpec createParameterSpec(byte[] iv) {
      int length = iv.length;
      // When e_2.v0() holds, an API level of 19 or lower gets a plain IvParameterSpec. Off Android
      // the level falls back to -1, which also takes that branch.
      if (e_2.v0()) {
         int platformValue = ApiConstants.value;
         Integer sdkVersion;
         if (Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
            sdkVersion = Build.VERSION.SDK_INT;
         } else {
            sdkVersion = null;
         }

         int apiLevel;
         if (sdkVersion != null) {
            apiLevel = sdkVersion;
         } else {
            apiLevel = -1;
         }

         if (apiLevel <= 19) {
            return new IvParameterSpec(iv, 0, length);
         }
      }

      // Otherwise a GCM spec with a 128-bit tag over the whole IV is returned; for example, a
      // 12-byte IV gives GCMParameterSpec(128, iv, 0, 12).
      return new GCMParameterSpec(128, iv, 0, length);
   }
}
