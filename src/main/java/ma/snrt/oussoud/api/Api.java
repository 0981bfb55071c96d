/*
 * Declares the GET endpoints of the REST service for Retrofit to implement. Each path is resolved
 * against the base URL given to the Retrofit builder, and each @Query argument is appended to the
 * query string. Each method returns an unexecuted Call that the caller must run with execute or
 * enqueue. Every endpoint except getEvents also sends a lang value, and Retrofit omits any query
 * parameter whose value is null.
 */
package ma.snrt.oussoud.api;

import ma.snrt.oussoud.api.model.EventResponse;
import ma.snrt.oussoud.api.model.HomeResponse;
import ma.snrt.oussoud.api.model.MatchResponse;
import ma.snrt.oussoud.api.model.MatchResult;
import ma.snrt.oussoud.api.model.NewsResponse;
import ma.snrt.oussoud.api.model.NewsResult;
import ma.snrt.oussoud.api.model.QuizResponse;
import ma.snrt.oussoud.api.model.SquadResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api {
    @GET("home/")
    Call<HomeResponse> getHome(@Query("lang") String lang);

    @GET("news/by_id")
    Call<NewsResult> getNewsID(@Query("id") String id, @Query("lang") String lang);

    /**
     * Video lookups are decoded into the same NewsResult type as news lookups.
     */
    @GET("vod/by_id")
    Call<NewsResult> getVideoID(@Query("id") String id, @Query("lang") String lang);

    @GET("featured/")
    Call<NewsResponse> getfeatured(@Query("lang") String lang);

    @GET("category/")
    Call<NewsResponse> getCategories(@Query("lang") String lang);

    @GET("allnews/")
    Call<NewsResponse> getNews(@Query("lang") String lang);

    @GET("vods/")
    Call<NewsResponse> getVideos(@Query("lang") String lang);

    @GET("match/by_id")
    Call<MatchResult> getMatch(@Query("id") String id, @Query("lang") String lang);

    /**
     * The team argument is sent under the query name "squad".
     */
    @GET("squad/")
    Call<SquadResponse> getSquad(@Query("squad") String team, @Query("lang") String lang);

    @GET("matches/")
    Call<MatchResponse> getMatches(@Query("lang") String lang);

    /**
     * This is the only endpoint sent without a lang parameter.
     */
    @GET("match/events/")
    Call<EventResponse> getEvents(@Query("id") String id);

    @GET("by_tag/")
    Call<NewsResponse> getNewsByTag(@Query("tag") String tag, @Query("lang") String lang);

    @GET("search/")
    Call<NewsResponse> getSearch(@Query("search") String search, @Query("lang") String lang);

    @GET("quizz/")
    Call<QuizResponse> getQuiz(@Query("lang") String lang);

}
