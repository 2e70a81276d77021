/*
 * Packs several single-argument callbacks into one class, where kind picks the behaviour and
 * prefix supplies the one string every branch uses. Kind 0 compares the argument with prefix, kind
 * 2 purges stored data inside a write block, kinds 3 to 23 add a signature to a function builder,
 * and every other kind, including 1, prepends prefix to the argument. Each branch casts p1 to the
 * type it expects, so a wrong argument type for the chosen kind throws ClassCastException.
 */
package app.lambdas

import fr.selleren.realmdb.tables.RealmCategory
import fr.selleren.realmdb.tables.RealmCategoryUserData
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelInGroup
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmEpisode
import fr.selleren.realmdb.tables.RealmEpisodeUserData
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import fr.selleren.realmdb.tables.RealmPlaylist
import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData
import realm.RealmWriteBlock
import realm.RealmWriter
import signature.FunctionBuilder
import signature.Params
import types.ValueType
import query.SortableQuery
import kotlin.jvm.internal.Lambda

/**
 * Both fields are fixed at construction, so one instance always behaves the same way on every
 * call.
 */
class PurgeAction(val prefix: String, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		return when (kind) {
			// Returns a Boolean from plain, case-sensitive string equality.
			0 -> p1 as String == prefix
			in 3..23 -> defineFunction(p1 as FunctionBuilder)
			2 -> {
				// Deletes the playlist with this uuid and every object whose internal id starts with it.
				(p1 as RealmWriteBlock as RealmWriter).run {
					// The literal ${'$'}0 produces the text $0, which each query binds to prefix.
					// BEGINSWITH is a plain string-prefix test, so prefix "ab" matches ids "ab1"
					// and "abc".
					for (resultsOrList in listOf<SortableQuery>(
						query(RealmPlaylist::class, "uuid == ${'$'}0", prefix),
						query(RealmCategory::class, "internal_id BEGINSWITH ${'$'}0", prefix),
						query(RealmChannel::class, "internal_id BEGINSWITH ${'$'}0", prefix),
						query(RealmMovie::class, "internal_id BEGINSWITH ${'$'}0", prefix),
						query(RealmSeries::class, "internal_id BEGINSWITH ${'$'}0", prefix),
						query(RealmEpisode::class, "internal_id BEGINSWITH ${'$'}0", prefix),
						query(RealmCategoryUserData::class, "internal_category_id BEGINSWITH ${'$'}0", prefix),
						query(RealmChannelUserData::class, "internal_channel_id BEGINSWITH ${'$'}0", prefix),
						query(RealmMovieUserData::class, "internal_movie_id BEGINSWITH ${'$'}0", prefix),
						query(RealmSeriesUserData::class, "internal_series_id BEGINSWITH ${'$'}0", prefix),
						query(RealmEpisodeUserData::class, "internal_episode_id BEGINSWITH ${'$'}0", prefix),
						query(RealmMovieDetails::class, "internal_movie_id BEGINSWITH ${'$'}0", prefix),
						query(RealmSeriesDetails::class, "internal_series_id BEGINSWITH ${'$'}0", prefix),
						query(RealmChannelInGroup::class, "internal_channel_id BEGINSWITH ${'$'}0", prefix)
					)) {
						// Deletions run in list order: the playlist row first, then content
						// tables, then user data, details and group links.
						delete(resultsOrList)
					}
					// Makes run, and therefore invoke, return Unit for this kind.
					Unit
				}
			}
			else -> prefix + (p1 as String)
		}
	}

	// Adds the parameters and the return of the function selected by kind.
	fun defineFunction(builder: FunctionBuilder) {
		// Within each kind the calls run top to bottom, so parameters are added before the return
		// entry whenever both appear.
		when (kind) {
			3 -> builder.parameter(prefix, Params.DEFAULT, Params.DEFAULT)
			4 -> builder.parameter(prefix, Params.DEFAULT)
			5 -> {
				builder.parameter(prefix, Params.DEFAULT)
				builder.parameter(prefix, Params.DEFAULT)
			}
			6 -> {
				builder.parameter(prefix, Params.DEFAULT)
				builder.returns(prefix, Params.DEFAULT)
			}
			7 -> {
				builder.parameter(prefix, Params.DEFAULT)
				builder.parameter(prefix, Params.DEFAULT)
				builder.returns(prefix, Params.DEFAULT)
			}
			8 -> builder.returns(prefix, Params.DEFAULT)
			9 -> {
				builder.parameter(prefix, Params.DEFAULT, Params.DEFAULT)
				// Here the return is given as a fixed ValueType instead of through prefix.
				builder.returnsType(ValueType.BOOLEAN)
			}
			10 -> builder.returns(prefix, Params.DEFAULT, Params.DEFAULT)
			11 -> builder.returns(prefix, Params.DEFAULT, Params.DEFAULT)
			12 -> builder.parameter(prefix, Params.DEFAULT, Params.DEFAULT)
			13 -> builder.parameter(prefix, Params.DEFAULT, Params.DEFAULT, Params.DEFAULT)
			14 -> {
				builder.parameter(prefix, Params.DEFAULT)
				builder.parameter(prefix, Params.DEFAULT)
				// This return uses RETURN_VALUE where the other returns use DEFAULT.
				builder.returns(prefix, Params.RETURN_VALUE)
			}
			15 -> {
				builder.parameter(prefix, Params.DEFAULT)
				builder.parameter(prefix, Params.DEFAULT)
				builder.returns(prefix, Params.RETURN_VALUE)
			}
			16 -> {
				builder.parameter(prefix, Params.DEFAULT)
				builder.parameter(prefix, Params.DEFAULT)
				builder.parameter(prefix, Params.DEFAULT)
				builder.returnsType(ValueType.BOOLEAN)
			}
			17 -> builder.parameter(prefix, Params.DEFAULT, Params.DEFAULT, Params.DEFAULT, Params.DEFAULT)
			// Kinds 18 to 20 pass EXTRA in place of, or after, DEFAULT.
			18 -> builder.returns(prefix, Params.DEFAULT, Params.EXTRA)
			19 -> builder.returns(prefix, Params.EXTRA)
			20 -> builder.parameter(prefix, Params.DEFAULT, Params.EXTRA)
			21 -> builder.returns(prefix, Params.RETURN_VALUE)
			22 -> {
				builder.parameter(prefix, Params.DEFAULT)
				builder.returnsType(ValueType.BOOLEAN)
			}
			else -> {
				// From invoke, only kind 23 reaches this branch, because only 3 to 23 are routed
				// here. It adds two parameters and a Boolean return.
				builder.parameter(prefix, Params.DEFAULT)
				builder.parameter(prefix, Params.DEFAULT)
				builder.returnsType(ValueType.BOOLEAN)
			}
		}
	}
}
