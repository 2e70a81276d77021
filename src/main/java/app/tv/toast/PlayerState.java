/*
 * Serializable snapshot of an EPG entry. The constructor copies the title, description and visual,
 * and takes the Instant out of each begin and end DateTime. toEpg rebuilds an Epg from these
 * fields by converting the instants back through TimeConversions.toDateTime. The strings may be
 * null, while begin and end are checked as required.
 */
package app.tv.toast;

import app.movie.Checks;
import app.movie.Epg;

import kotlinx.datetime.ConvertersKt;

import kotlinx.datetime.Instant;


import java.io.Serializable;

public final class PlayerState implements Serializable {
	public final String title;
	public final String description;
	public final String visual;
	public final java.time.Instant begin;
	public final java.time.Instant end;

	public PlayerState(Epg epg) {
		Checks.checkNotNullParameter(epg, "epg");
		Instant beginTime = epg.begin;
		Checks.checkNotNullParameter(beginTime, "<this>");
		Instant endTime = epg.end;
		Checks.checkNotNullParameter(endTime, "<this>");
		// Only the Instant inside each DateTime is kept, and toEpg rebuilds each DateTime from
		// that instant alone.
		java.time.Instant instant = ConvertersKt.toJavaInstant(beginTime);
		Checks.checkNotNullParameter(instant, "begin");
		java.time.Instant instant2 = ConvertersKt.toJavaInstant(endTime);
		Checks.checkNotNullParameter(instant2, "end");
		this.title = epg.title;
		this.description = epg.description;
		this.visual = epg.visual;
		this.begin = instant;
		this.end = instant2;
	}

	public final Epg toEpg() {
		return new Epg(this.title, this.description, this.visual, ConvertersKt.toKotlinInstant(this.begin), ConvertersKt.toKotlinInstant(this.end));
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PlayerState)) {
			return false;
		}
		PlayerState playerState = (PlayerState) obj;
		// All five fields must match through Checks.areEqual.
		if (!Checks.areEqual(this.title, playerState.title) || !Checks.areEqual(this.description, playerState.description) || !Checks.areEqual(this.visual, playerState.visual) || !Checks.areEqual(this.begin, playerState.begin) || !Checks.areEqual(this.end, playerState.end)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		String str = this.title;
		// Folds title, description, visual, begin and end with multiplier 31, taking a null string
		// as 0. With all strings null, a begin hash of 1 and an end hash of 2, the result is 1 *
		// 31 + 2 = 33.
		int i = 0;
		int titleHash;
		if (str == null) {
			titleHash = 0;
		} else {
			titleHash = str.hashCode();
		}
		int hashCode = titleHash * 31;
		String str2 = this.description;
		int descriptionHash;
		if (str2 == null) {
			descriptionHash = 0;
		} else {
			descriptionHash = str2.hashCode();
		}
		int hashCode3 = (hashCode + descriptionHash) * 31;
		String str3 = this.visual;
		if (str3 != null) {
			i = str3.hashCode();
		}
		return this.end.hashCode() + ((this.begin.hashCode() + ((hashCode3 + i) * 31)) * 31);
	}

	@Override
	public final String toString() {
		return "SerializableEpg(title=" + this.title + ", description=" + this.description + ", visual=" + this.visual + ", begin=" + this.begin + ", end=" + this.end + ")";
	}
}
