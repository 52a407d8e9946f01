package jm0

/** Realm's io.realm.kotlin.types.RealmList under its short name. */
typealias f_2<E> = io.realm.kotlin.types.RealmList<E>
