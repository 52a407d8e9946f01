/*
 * Keeps a set of Base64 ciphertexts, each wrapped by decryptLazy in a Lazy that decrypts it on the
 * first read of its public getter and then caches the text. Some values pick their ciphertext by
 * environment: most use flavour or isDevFlavour, fixed when the object initializes, while secretC
 * asks EnvironmentResolver again on its first read. decryptLazy treats the first 16 decoded bytes
 * as the IV and the rest as the ciphertext. The Lazy fields near the end start out initialized to
 * empty strings and never go through decryptLazy.
 */
package app.secrets

import android.util.Base64
import app.core2.EnvironmentResolver
import app.core2.EnvironmentResolver.Environment2 as Environment
import app.crypto.CipherConfig
import com.ecwid.android.utils.NonFatalExceptionsManager
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

object EncryptedSecrets {

    /**
     * Resolved once, when the object is first touched; secretF and isDevFlavour read this cached
     * value.
     */
    private val flavour: Environment = EnvironmentResolver.currentEnvironment()
    /**
     * Chooses between the two ciphertexts in secretL, secretM and secretN: DEV gets the first,
     * every other environment the second.
     */
    private val isDevFlavour: Boolean = flavour == Environment.DEV
    private val nonFatalExceptions = NonFatalExceptionsManager

    /**
     * Each getter reads value from its Lazy, so the first access runs decryption and later ones
     * return the cached string; the default lazy mode is synchronized, so concurrent first reads
     * decrypt once.
     */
    val secretA
        get() = secretA_.value

    private val secretA_ = decryptLazy {
        "Iy8X/L0ZpWzFz3EYE5DZWX1T5svaCkKgJ0uVDMTFwoPOv3i4AOCW2a7vA3DQYzn/xvDO3g=="
    }

    val secretB
        get() = secretB_.value

    private val secretB_ = decryptLazy {
        "awK2JAN50PGZ+HGcjvofcSrpvUQ2CyeYy6OcVmiqbPZwl+6QRXG7rYgjAFESqvlvtOiQ6px5CkYGXzmr4WEJErTOR3J4WFJT"
    }

    val secretC
        get() = secretC_.value

    private val secretC_ = decryptLazy {
        // Calls currentEnvironment() at first read instead of using flavour, so it reflects the
        // environment at that moment; LIGHTSPEED gets its own ciphertext and every other value the
        // shared one.
        when (EnvironmentResolver.currentEnvironment()) {
            Environment.LIGHTSPEED -> "+W8WhHA9wzYBnGt4JbihYdaq/5ivTJIAL3U8W4oiMwrmvBqFJpAvOUb1G9vT35Ca8pT30FRo4NFMe76ka1yLMw=="
            else       -> "XjplnvGtLWZKZYK/Gb5dVcKbOdogG6aKWvnDcVIM7iWfyGySYaEZjR3vgMacVimeRG6mbeYN/0jft3krC6l6Uw=="
        }
    }

    val secretD
        get() = secretD_.value

    private val secretD_ = decryptLazy {
        "WCOner4GLWbJIaHlLOizV4ByScVFbQ5THeC1Vw34W5RUfxOVPAkBhl1df39jUoQ0"
    }

    val secretE
        get() = secretE_.value

    private val secretE_ = decryptLazy {
        "KqWe/HygKdeWVM+V+LirgBFjcRSG0di4Hj6uRMPvnm5nEMgMI4eyEPiF+oBSyxiXzOz4sZ/6AEKSxsdWqPUdNw=="
    }

    val secretF
        get() = secretF_.value

    private val secretF_ = decryptLazy {
        // The four environments in the first branch share one ciphertext and WHITE_LABEL has its
        // own; any other environment falls to the else branch, which returns the first one.
        when (flavour) {
            Environment.DEV, Environment.SUPPORT, Environment.ECWID, Environment.ECOM -> "n0S7SdwysMq6eUCB0W8Pyab3RWOwivYOR4mtu5gF0V+FBSUyRmtTUh4DnG+x3zFb5k6qW4FD0/p02a6oJ2N+jA=="
            Environment.WHITE_LABEL               -> "+SEnXE79zx0T1VPGqM1yFIJdnFxxKP77J210xaPLoqhiNZzYDHsKXq84eCc8J3YlMn1w2dW00AJTeTsxcNo9Ew=="
            else                      -> {
                // Records the unexpected flavour as a non-fatal instead of throwing, so the read
                // still yields a value; it is recorded at most once because the Lazy caches a
                // successful result.
                nonFatalExceptions.recordNonFatal(
                        IllegalStateException("Facebook client token requested for unexpected flavour: $flavour")
                )
                "n0S7SdwysMq6eUCB0W8Pyab3RWOwivYOR4mtu5gF0V+FBSUyRmtTUh4DnG+x3zFb5k6qW4FD0/p02a6oJ2N+jA=="
            }
        }
    }

    val secretG
        get() = secretG_.value

    private val secretG_ = decryptLazy {
        "a3LNoE8TJHlmnHakNmmzfVyUjYugz9mzRO4Eovv1hz2/rY0MEoOYvA5ZICOBslJptbcRrxLLkQo8479UmjrHwfe2J+k3fHBj2POByHasNSoln2VM"
    }

    val secretH
        get() = secretH_.value

    private val secretH_ = decryptLazy {
        "jCnlNSxmOFTi4GxODvlD0L654nj9N6eP3WKiWSnDfIw4+9nz5SLUww=="
    }
    val secretI
        get() = secretI_.value

    private val secretI_ = decryptLazy {
        "7ItqT32NXpRn2L9E9nJ+hSKup/TqZqdxQPquBBosNmAv1RLzua17FLENgynB6lU8qiNJDw=="
    }

    val secretJ
        get() = secretJ_.value

    private val secretJ_ = decryptLazy {
        "OqJsdO58lmkG4zJvVy7agAya+VU4tRhRTXCAyvAzJc9sRsFBfaJKQ07frhbBVZSiiNlGBhEdgMKwYkQJGLlxTqAzt0iMoGSE"
    }

    val secretS
        get() = secretS_.value

    private val secretS_ = decryptLazy {
        "rbC9PYBszg6C5Qt92lA7FEz+CDU4VFuUDZrKPCL6aTyge9BU4AMNbLbZNS8Ek7pY8nwLrCWfZVr/4nLoLlM4OA=="
    }

    val secretL
        get() = secretL_.value

    private val secretL_ = decryptLazy {
        if (isDevFlavour)
            "0cpwIJ7zM8myb+Tb4WIJ4MM9jlF0uPl8l7vJzoN4HX9AfkR/kD2vJttqJnWE4n7ukZpOJBuWwk9yhIZ6j1Za3MOtJ4A2PRNQ"
        else
            "42lICwya4zeMtZ+c1+d4zE4j5cK82WjDLZ6/SWiUXp3n4gr+L/VB5rlcik2edU6fQ5RemERrOywW7fO2kRw7muIFkvkO5iBq"
    }

    val secretM
        get() = secretM_.value

    private val secretM_ =  decryptLazy {
        if (isDevFlavour) "3gVqO+HrFjCKbWCp3OlU/Pym97dPFJ01cLyKCP39NcBbbZVmqveJSF7a7NGtTRkREHIFhkFDR0ucxI9C0CYgGqf+sAR1fdS4"
        else "c3ULB6m4IzmEjIqxKSufotcbzcITCzAzktvGOxQrgjv8MHqeNxo7U3GEyKIKM12my/G5jAI7Yej1krc+o2duNSQZ0sg2+DA7"
    }

    val secretN
        get() = secretN_.value

    private val secretN_ = decryptLazy {
        if (isDevFlavour)
            "MGTe9zBp5Mi2QFo0nxDHfDvZrzQza86WfN8sejvK+oj+mlkZe4Hx6Q10xpDcvNKs0bnYNZz/wCXestO8IYEaIfUZlL1jC9/OrnXqzfHcefh8UVQyFdq3ctIegecEYw=="
        else
            "hNHFuyzlMFWyK7jYjDoFfPAHUOzE6If/M3oZIjnQVYnvBk/VFD3pPut5BohXDNCiHspqpGpZVVt6zNM35ORmrNrgA/bVnevDLIQQ4Q/fiA7UiP/wBnMJDESIvF9ezg=="
    }

    val secretO
        get() = secretO_.value

    private val secretO_ = decryptLazy {
        "gP0ZTQxQhWuUei46flVRz2achFoaJas8uIBKwDPTMIwSJ5GxUY9RRHyEiQJAjue0mmpFeVDYIgVsJh7asoAg3SC7XCDf26NH8rngmDc1q7QV+JShnNEvgNKiu5EeEvCP"
    }

    val secretP
        get() = secretP_.value

    private val secretP_ = decryptLazy {
        "Lu4cDzpEt8md2RrLrj9StuwMlDPtnB+3oPlDxsntF1Qr+bJdUSKKrCmAL2y/JwTpsXw/jtpfPe/pGvG7Vfx4CvkkUfAkf/ZR7gjXlUoQgytxXAqWAA6k5W2eO5c6Av54"
    }

    val secretQ
        get() = secretQ_.value

    private val secretQ_ = decryptLazy {
        "dwFDUgoVP55TqvbToeAt6L+MTRuv58/v3AAymeBNHG4GL831+NBLWJhr+D1ezpClCbBn2R5OE8+6bze8UcQ0SVE7V+c/7BXlFpwuGEa4pkV1PMX1PnS0HhP0elbBUkP2"
    }

    val secretR
        get() = secretR_.value

    private val secretR_ = decryptLazy {
        "57BYz0iSSXxXqGwY54jCbpRNHnDYsljfjgd7v41ssmACqTyFhN7vTnpcyWjYb91KsyjmqmnH9b/9L/3VfENEup95/ryKjpHp5hjmzIxefwVEReNFP4+GyjN+VnnnI3HL"
    }

    /**
     * The keys that callers read by name (analytics, uploads, event logging, support chat) can't be told apart among
     * the values above without reading them: they stay empty, so those outside services refuse the calls.
     */
    const val amplitudeApiKey = ""
    @JvmField val awsAccessKey: Lazy<String> = lazyOf("")
    @JvmField val awsSecretKey: Lazy<String> = lazyOf("")
    @JvmField val accessKeyId: Lazy<String> = lazyOf("")
    @JvmField val secretKey: Lazy<String> = lazyOf("")
    @JvmField val primarySecret: Lazy<String> = lazyOf("")
    @JvmField val secondarySecret: Lazy<String> = lazyOf("")

    // The first 16 bytes of the decoded value are the IV, the rest is the ciphertext
    private fun decryptLazy(encrypted: () -> String) : Lazy<String> {
        // The encrypted lambda is invoked only inside this block and after the key check, so it is
        // never called when that check returns early.
        return lazy {
            val key = CipherConfig.EMPTY
            // The key is not in the code (CipherConfig.EMPTY is empty): no secret can be read without it, so each
            // reads as empty, and the services that take one are refused by their servers.
            if (key.isEmpty()) return@lazy ""

            // Malformed Base64 makes decode throw IllegalArgumentException; a Lazy whose
            // initializer throws stays uninitialized, so the next read of the getter tries again.
            val encryptedBytes = Base64.decode(encrypted(), Base64.NO_WRAP)
            // 128 / Byte.SIZE_BITS is 16, the AES block size: for a 64-byte decoded value the IV
            // is bytes 0 to 15 and data the remaining 48; drop(0) keeps every byte.
            val iv = encryptedBytes.drop(0).take(128 / Byte.SIZE_BITS).toByteArray()
            val data = encryptedBytes.drop(128 / Byte.SIZE_BITS).toByteArray()

            val ivSpec = IvParameterSpec(iv)
            // Only the key algorithm is fixed to AES here; mode and padding come from
            // CipherConfig.TRANSFORMATION and must match how the values were encrypted.
            val cipher = Cipher.getInstance(CipherConfig.TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), ivSpec)
            // doFinal throws if key, IV or padding do not fit the data, and the exception reaches
            // the getter's caller.
            val decrypted = cipher.doFinal(data)
            String(decrypted, Charsets.UTF_8)
        }
    }
}
