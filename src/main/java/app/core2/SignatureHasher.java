/*
 * Computes SHA digests of an installed package's signing certificates as strings.
 * getSignatureHashes picks the signature source by API level and hashes each entry with
 * hashSignature, which joins the digest bytes through HexByteFormatter.
 */
package app.core2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.ecwid.android.utils.NonFatalExceptionsManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class SignatureHasher {
    public final NonFatalExceptionsManager nonFatalExceptionsManager;
    public SignatureHasher(NonFatalExceptionsManager nonFatalExceptionsManager) {
        this.nonFatalExceptionsManager = nonFatalExceptionsManager;
    }

    public static String hashSignature(Signature signature) throws NoSuchAlgorithmException {
        // In Java's standard algorithm names SHA means SHA-1, so each digest is 20 bytes and
        // yields 20 formatted pieces.
        MessageDigest digest = MessageDigest.getInstance("SHA");
        digest.update(signature.toByteArray());
        // A limit of -1 means no truncation, so the "..." marker is never added, and the empty
        // separator, prefix and postfix give one unbroken string.
        return ArraysKt.joinToString(digest.digest(), "", "", "", -1, "...",
                HexByteFormatter.INSTANCE);
    }

    /**
     * An unknown package throws NameNotFoundException. The list keeps the order of the platform's
     * array.
     */
    public static ArrayList getSignatureHashes(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        int version = Build.VERSION.SDK_INT;
        ArrayList appSignatureHashes;
        // From Android P the signingInfo field, requested with GET_SIGNING_CERTIFICATES, replaces
        // the deprecated signatures field.
        if (version >= Build.VERSION_CODES.P) {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signingInfo = packageInfo.signingInfo;
            // With several signers each current signer is hashed. With one signer the whole
            // certificate history is hashed, past rotated certificates included, so the list can
            // still hold several entries.
            if (signingInfo.hasMultipleSigners()) {
                Signature[] apkContentSigners = signingInfo.getApkContentsSigners();
                appSignatureHashes = new ArrayList(apkContentSigners.length);
                for (Signature signature : apkContentSigners) {
                    appSignatureHashes.add(hashSignature(signature));
                }
            } else {
                Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
                appSignatureHashes = new ArrayList(signingCertificateHistory.length);
                for (Signature signature : signingCertificateHistory) {
                    appSignatureHashes.add(hashSignature(signature));
                }
            }
        } else {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            appSignatureHashes = new ArrayList(signatures.length);
            for (Signature signature : signatures) {
                appSignatureHashes.add(hashSignature(signature));
            }
        }
        return appSignatureHashes;
    }
}
