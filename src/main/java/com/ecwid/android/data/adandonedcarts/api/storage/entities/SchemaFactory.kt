/*
 * Builds a new EntityUpdates.EntityMapper on each invoke, pairing the PersonInfoRealmEntity
 * factory instance with its PersonInfoMapper instance.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import app.entity.EntityUpdates

 object SchemaFactory: Function0<EntityUpdates.EntityMapper<*>> {
     override fun invoke() = EntityUpdates.EntityMapper(
        PersonInfoRealmEntityFactory.instance, PersonInfoRealmEntity.PersonInfoMapper.instance
 )
}
