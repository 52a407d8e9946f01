package keystore

import java.security.KeyStore

/** The app's RSA key pair as the Android key store holds it: its private key and its certificate's public key. */
class RsaKey(val entry: KeyStore.PrivateKeyEntry)
