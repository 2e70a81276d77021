package app.sync2

import app.logging.Logger
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.tables.RealmGroup
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Url
import io.ktor.http.contentType
import kotlinx.datetime.Instant

/*
 * The upload side of the user groups (GroupsWriter applies the cloud's): every stored group with
 * its channels, deleted ones included, so the cloud merges removals too.
 */

/** The stored user groups as the cloud takes them; channels whose key cannot be read are skipped. */
internal fun SyncRepository.collectGroups(): List<SyncEntities.Group> =
    databases().realm.query(RealmGroup::class, "TRUEPREDICATE").find().map { group ->
        SyncEntities.Group(
            id = group.localName,
            name = group.localLabel,
            items = group.channels.mapNotNull { channel ->
                val (id, playlist) = SyncRepository.lookup(channel.label) ?: return@mapNotNull null
                SyncEntities.GroupItem(playlist, id, Instant.fromEpochMilliseconds(channel.localTimestamp), channel.deleted)
            },
            isDeleted = group.localFlag,
            lastModificationDate = Instant.fromEpochMilliseconds(group.localTimestamp),
        )
    }

/** Sends [groups] to the cloud (PATCH /groups) and returns the user it answers. */
internal suspend fun SyncRepository.updateGroups(groups: List<SyncEntities.Group>): Result<SyncEntities.User> =
    runCatching {
        createHttpClient().patch {
            expectSuccess = true
            authorize(this)
            contentType(ContentType.Application.Json)
            url(Url("$baseUrl/groups"))
            setBody(SyncEntities.UpdateData(groups))
        }
    }.mapCatching { response ->
        response.body<SyncEntities.User>()
    }.onFailure { error ->
        Logger.error("CLOUD_SYNC", "updateGroups failed", error)
    }
