/*
 * Combines an actor with their movie and series lists into the ordered list of rows for the actor
 * page. invoke takes the three values and a continuation, builds a fresh instance, stores the
 * values in its fields and runs invokeSuspend directly. invokeSuspend never suspends and returns
 * the list itself.
 */
package actor.coroutines;

import card.FlowedList;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.scenes.actor.ActorFragment;

import app.movie.Checks;

import app.data.Actor;

import app.ui.lambdas.ItemsMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import coroutinecore.FlowUtils;

/** Builds the actor page rows: the actor, then a movies and a series row when those lists are not empty. */
@SuppressWarnings({"SameParameterValue", "FieldCanBeLocal"})
public final class BuildSectionsCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
  public final ActorFragment fragment;
  // These three fields are filled only by invoke, so invokeSuspend on an instance made any other
  // way would read null lists.
  public Actor selection;
  public List movies;
  public List series;

  public BuildSectionsCoroutine(ActorFragment fragment, Continuation completion) {
    super(4, completion);
    this.fragment = fragment;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    Checks.throwOnFailure(result);
    Actor actor = this.selection;
    List movies = this.movies;
    List series = this.series;
    List<Object> sections = new ArrayList<>();
    sections.add(actor);
    // An empty list adds no row, so the result holds one to three entries: with no movies and
    // three series it is [actor, series row].
    if (!movies.isEmpty()) {
      ItemsMapper itemsCreator = new ItemsMapper(FlowUtils.toPagedItems(movies), 6);
      String moviesTitle = this.fragment.getString(R.string.movies);
      Checks.checkNotNullExpressionValue(moviesTitle, "getString(R.string.movies)");
      // The movies row is built with 1L and the series row with 2L, so the two rows carry
      // different values.
      sections.add(new FlowedList(itemsCreator, moviesTitle, 1L));
    }
    if (!series.isEmpty()) {
      ItemsMapper itemsCreator = new ItemsMapper(FlowUtils.toPagedItems(series), 7);
      String seriesTitle = this.fragment.getString(R.string.series);
      Checks.checkNotNullExpressionValue(seriesTitle, "getString(R.string.series)");
      sections.add(new FlowedList(itemsCreator, seriesTitle, 2L));
    }

    return sections;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
    // A new instance is made on each call so that concurrent calls never share the selection and
    // list fields; p4 becomes its completion.
    BuildSectionsCoroutine coroutine = new BuildSectionsCoroutine(fragment, (Continuation) p4);
    coroutine.selection = ((Actor) p1);
    coroutine.movies = ((List) p2);
    coroutine.series = ((List) p3);
    return coroutine.invokeSuspend(Unit.INSTANCE);
  }
}
