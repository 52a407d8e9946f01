/*
 * Marks a Realm module that groups model classes for one Realm configuration.
 */
package com.ecwid.android.database.modules

import io.realm.annotations.RealmModule

@RealmModule
class RealmUserModules
