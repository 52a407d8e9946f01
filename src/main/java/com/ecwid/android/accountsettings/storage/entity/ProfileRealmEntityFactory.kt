/*
 * Builds a new EntityMapper from ProfileEntityMapper and ProfileRealmEntity.ProfileDtoMapper on
 * each invoke call, and the companion holds one shared factory.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.entity.EntityUpdates.EntityMapper

class ProfileRealmEntityFactory : () -> Any {

    override fun invoke(): Any {
        return EntityMapper(ProfileEntityMapper, ProfileRealmEntity.ProfileDtoMapper)
    }

    companion object {
        val instance = ProfileRealmEntityFactory()
    }
}
