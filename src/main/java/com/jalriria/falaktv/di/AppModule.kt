/*
 * Supplies the app-wide object graph: Moshi and an OkHttp client feed the Retrofit FalakApi,
 * FalakRepositoryImpl wraps that API, and every network use case is built on the repository.
 * Settings take a separate path, from PreferencesDataStore through DataStoreRepositoryImpl to the
 * two data store use cases. Singleton-scoped providers are built once per process. The use case
 * providers are unscoped, so each injection gets a new use case over the shared repository.
 * SplashRepository is the one singleton built from use cases, so the instances it holds live as
 * long as the app.
 */
package com.jalriria.falaktv.di

import android.content.Context
import com.jalriria.falaktv.BuildConfig
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.data.local.PreferencesDataStore
import com.jalriria.falaktv.data.remote.FalakApi
import com.jalriria.falaktv.data.repository.DataStoreRepositoryImpl
import com.jalriria.falaktv.data.repository.FalakRepositoryImpl
import com.jalriria.falaktv.domain.repository.DataStoreRepository
import com.jalriria.falaktv.domain.repository.FalakRepository
import com.jalriria.falaktv.domain.usecase.category.GetPageUseCase
import com.jalriria.falaktv.domain.usecase.collection.SendCollectionUseCase
import com.jalriria.falaktv.domain.usecase.datastore.GetDataStoreUseCase
import com.jalriria.falaktv.domain.usecase.datastore.ReadDataStoreUseCase
import com.jalriria.falaktv.domain.usecase.episode_list.EpisodeListUseCase
import com.jalriria.falaktv.domain.usecase.episode_watch_history.SendEpisodeWatchHistoryUseCase
import com.jalriria.falaktv.domain.usecase.get_list_watch_history.GetWatchHistoryUseCase
import com.jalriria.falaktv.domain.usecase.login.GetLoginUseCase
import com.jalriria.falaktv.domain.usecase.season_list.SeasonListUseCase
import com.jalriria.falaktv.domain.usecase.section.GetSectionUseCase
import com.jalriria.falaktv.domain.usecase.subcategory_media.GetSubCategoryMediaUseCase
import com.jalriria.falaktv.domain.usecase.update.GetCheckUpdateUseCase
import com.jalriria.falaktv.domain.usecase.verify.GetVerifyUseCase
import com.jalriria.falaktv.domain.usecase.watch_history.SendWatchHistoryUseCase
import com.jalriria.falaktv.presentaion.network.NetworkConnectivityObserver
import com.jalriria.falaktv.presentaion.viewmodel_share.SplashRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * KotlinJsonAdapterFactory lets Moshi read Kotlin classes by reflection, honouring constructor
     * defaults and non-null types.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * BASIC logs each request and response line with its status and timing, but no headers or
     * bodies.
     */
    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    /** Tells the API which language the app shows. */
    @Provides
    @Singleton
    fun provideLocaleHeaderInterceptor(@ApplicationContext context: Context): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Accept-Language", Constants.CURRENT_LANGUAGE).build())
    }

    /**
     * Application interceptors run in the order they are added, so logging sees each request
     * before Accept-Language is set. The header reads Constants.CURRENT_LANGUAGE on every call, so
     * a language change reaches the next request without a new client.
     */
    @Provides
    @Singleton
    fun provideOKHttpClient(interceptor: HttpLoggingInterceptor, localeHeaderInterceptor: Interceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(localeHeaderInterceptor).build()

    /**
     * Retrofit rejects a base URL whose path does not end in '/', and relative endpoint paths in
     * FalakApi resolve against it.
     */
    @Provides
    @Singleton
    fun provideFalakAPI(okHttpClient: OkHttpClient, moshi: Moshi): FalakApi = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(FalakApi::class.java)

    /**
     * One repository over the one FalakApi, shared by every network use case below.
     */
    @Provides
    @Singleton
    fun provideFalakRepository(falakApi: FalakApi): FalakRepository = FalakRepositoryImpl(falakApi)

    /**
     * Every PreferencesDataStore goes through DataStoreSingleton, so this instance shares the one
     * DataStore that MainActivity and Utils.restartApp use on the settings file.
     */
    @Provides
    @Singleton
    fun provideFalakPreferencesDataStore(@ApplicationContext context: Context) = PreferencesDataStore(context)

    @Provides
    @Singleton
    fun provideFalakDataStoreRepository(preferencesDataStore: PreferencesDataStore): DataStoreRepository =
        DataStoreRepositoryImpl(preferencesDataStore)

    /**
     * Both data store use cases wrap the singleton DataStoreRepository, so reads and writes meet
     * in the same store.
     */
    @Provides
    fun provideGetDataStroeUseCase(dataStoreRepository: DataStoreRepository) = GetDataStoreUseCase(dataStoreRepository)

    @Provides
    fun provideReadDataStoreUseCase(dataStoreRepository: DataStoreRepository) = ReadDataStoreUseCase(dataStoreRepository)

    /**
     * Takes the application context, because a singleton must not hold an activity.
     */
    @Provides
    @Singleton
    fun provideNetworkConnectivityObserver(@ApplicationContext context: Context) = NetworkConnectivityObserver(context)

    /** One for the app: the splash fills its pages and the screens read them. */
    @Provides
    @Singleton
    fun provideCategoryRepository(getPageUseCase: GetPageUseCase, updateUseCase: GetCheckUpdateUseCase) =
        SplashRepository(getPageUseCase, updateUseCase)

    /**
     * Unscoped, like the use case providers below. The copy that SplashRepository receives lives
     * as long as that singleton.
     */
    @Provides
    fun provideFalakGetPageUseCase(falakRepository: FalakRepository) = GetPageUseCase(falakRepository)

    @Provides
    fun provideFalakGetSectionUseCase(falakRepository: FalakRepository) = GetSectionUseCase(falakRepository)

    @Provides
    fun provideFalakGetSubCategoryMediaUseCase(falakRepository: FalakRepository) =
        GetSubCategoryMediaUseCase(falakRepository)

    @Provides
    fun provideGeUpdateUseCase(falakRepository: FalakRepository) = GetCheckUpdateUseCase(falakRepository)

    @Provides
    fun provideLoginUseCase(falakRepository: FalakRepository) = GetLoginUseCase(falakRepository)

    @Provides
    fun provideVerifyUseCase(falakRepository: FalakRepository) = GetVerifyUseCase(falakRepository)

    @Provides
    fun provideSeasonListUseCase(falakRepository: FalakRepository) = SeasonListUseCase(falakRepository)

    @Provides
    fun provideEpisodeListUseCase(falakRepository: FalakRepository) = EpisodeListUseCase(falakRepository)

    @Provides
    fun provideGetWatchHistoryUseCase(falakRepository: FalakRepository) = GetWatchHistoryUseCase(falakRepository)

    @Provides
    fun provideSendWatchHistoryUseCase(falakRepository: FalakRepository) = SendWatchHistoryUseCase(falakRepository)

    @Provides
    fun provideSendEpisodeWatchHistoryUseCase(falakRepository: FalakRepository) =
        SendEpisodeWatchHistoryUseCase(falakRepository)

    /**
     * Same pattern as the use cases above: a fresh instance per injection, over the shared
     * repository.
     */
    @Provides
    fun provideSendCollectionUseCase(falakRepository: FalakRepository) = SendCollectionUseCase(falakRepository)
}
