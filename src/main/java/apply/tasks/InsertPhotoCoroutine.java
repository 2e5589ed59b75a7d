/*
 * Coroutine body that stores one photo record in the local database for ApplyBatteryViewModel.
 * Each launch gets a fresh instance through create. invokeSuspend then reads the view model's
 * repository, casts its database to BatteryDatabase and inserts the captured DatabasePhotoModel
 * through the photo DAO. The body has no suspension point, so the insert runs on the thread of
 * whatever dispatcher started the coroutine.
 */
package apply.tasks;

import app.data.PhotoRepository;
import app.entities.DatabasePhotoModel;

import com.tools.animation.batterycharging.chargingeffect.data.database.BatteryDatabase;
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryViewModel$insertData$1", f = "ApplyBatteryViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertPhotoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplyBatteryViewModel viewModel;
    public final DatabasePhotoModel photoModel;

    // Arity 2 matches Function2: a CoroutineScope receiver plus the completion continuation.
    public InsertPhotoCoroutine(ApplyBatteryViewModel model, DatabasePhotoModel photoModel, Continuation<? super InsertPhotoCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
        this.photoModel = photoModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance carrying the same view model and photo, so separate
        // runs do not share coroutine state.
        return (Continuation<Unit>) (Continuation) (new InsertPhotoCoroutine(this.viewModel, this.photoModel, (Continuation) completion));
    }

    @Override
    public final Object invokeSuspend(Object photoModel) {
        // Despite its name, the argument is the resume result; throwOnFailure rethrows a failure
        // before any database work happens.
        kotlin.ResultKt.throwOnFailure(photoModel);
        PhotoRepository database = this.viewModel.repository;
        DatabasePhotoModel databasePhotoModel = this.photoModel;
        BatteryDatabase rawDb = (BatteryDatabase) database.database;
        rawDb.photoDao().insert(databasePhotoModel);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh instance is bound to the given scope and continuation, and its body is started
        // with Unit as the initial result.
        return ((InsertPhotoCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
