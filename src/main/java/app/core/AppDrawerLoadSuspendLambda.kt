/*
 * A two-argument suspend lambda that, when run, passes the current values of three
 * PackActionHandler flows, plus the image request, argument and mapper, to
 * AppDrawerRepository.load. create copies every captured field into a new instance bound to the
 * given continuation, and invoke builds that instance and runs invokeSuspend with Unit.
 */
package app.core

import kotlin.jvm.functions.Function2

internal class AppDrawerLoadSuspendLambda(
    private val repository: AppDrawerRepository,
    private val sectionsFlow: PackActionHandler,
    private val prefsFlow: PackActionHandler,
    private val mutableFlow: ImageRequest,
    private val argument: Any?,
    private val profileFlow: PackActionHandler,
    private val mapper: ProfileMapper,
    completion: Continuation2?,
) :
    SuspendLambda(2, completion), Function2<CoroutineScope2, Continuation2, Any?> {
    /**
     * The flow values are read and cast when the lambda runs, not when it is built, so a value of
     * another type throws ClassCastException here.
     */
    override suspend fun invokeSuspend(result: Any?): Any? = repository.load(
        sectionsFlow.value as SectionList,
        prefsFlow.value as PrefsState,
        mutableFlow,
        argument,
        profileFlow.value as ProfileState,
        mapper,
    )

    override fun create(completion: Continuation2, value: Any?): Continuation2 =
        AppDrawerLoadSuspendLambda(repository, sectionsFlow, prefsFlow, mutableFlow, argument, profileFlow, mapper, completion)

    override operator fun invoke(scope: CoroutineScope2, continuation: Continuation2): Any? =
        (create(continuation, scope) as AppDrawerLoadSuspendLambda).invokeSuspend(Unit)
}
