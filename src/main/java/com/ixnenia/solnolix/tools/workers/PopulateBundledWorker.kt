/*
 * Seeds the store of bundled subscription templates the first time it finds that store empty. When
 * the repository already holds any entries, the worker ends at once. Otherwise it builds a fixed
 * list of templates, each with a display title, an icon named by a string and a color given as a
 * hex string. It gives each template a fresh random UUID and passes the whole list to the
 * repository in one replaceAll call. Both paths report success, so WorkManager does not retry this
 * work after either outcome.
 */
package com.ixnenia.solnolix.tools.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.sorting.BundledSubscriptionHolder
import com.ixnenia.solnolix.database.data.BundledSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class PopulateBundledWorker(
    context: Context,
    params: WorkerParameters,
    private val bundledSubscriptionsRepository: BundledSubscriptionHolder
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // The count check runs before the switch to the IO dispatcher. Any count above zero, even
        // a single entry, is treated as already seeded, so a partly filled store is left as it is
        // and never topped up.
        if (bundledSubscriptionsRepository.repository.count() > 0) {
            return Result.success()
        }

        // Building the list, generating the UUIDs and making the write below all run on the IO
        // dispatcher, not on the dispatcher that CoroutineWorker uses by default.
        withContext(Dispatchers.IO) {
            // Entries are built here without a uuid. The icon names a drawable by a string rather
            // than by a resource id. toMutableList produces the list that is later filled in and
            // passed to the repository.
            val subscriptions = arrayOf(
                BundledSubscription(title = "Apple Music", icon = "ic_bundled_subscription_apple", color = "#FB425A"),
                BundledSubscription(title = "Apple One", icon = "ic_bundled_subscription_apple", color = "#000000"),
                BundledSubscription(title = "Apple TV+", icon = "ic_bundled_subscription_apple", color = "#000000"),
                BundledSubscription(title = "Apple Arcade", icon = "ic_bundled_subscription_apple_arcade", color = "#FF6B57"),
                BundledSubscription(title = "iCloud", icon = "ic_bundled_subscription_apple", color = "#39ADFA"),
                BundledSubscription(title = "Tidal", icon = "ic_bundled_subscription_tidal", color = "#17867F"),
                BundledSubscription(title = "Deezer", icon = "ic_bundled_subscription_deezer", color = "#000000"),
                BundledSubscription(title = "Spotify", icon = "ic_bundled_subscription_spotify", color = "#1ED760"),
                BundledSubscription(title = "Youtube Music", icon = "ic_bundled_subscription_youtube", color = "#FF0000"),
                BundledSubscription(title = "Youtube Premium", icon = "ic_bundled_subscription_youtube", color = "#FF0000"),
                BundledSubscription(title = "Google One", icon = "ic_bundled_subscription_google_one", color = "#1A73E8"),
                BundledSubscription(title = "Google Play Pass", icon = "ic_bundled_subscription_google_play_pass", color = "#E24133"),
                BundledSubscription(title = "Google Photos", icon = "ic_bundled_subscription_google_photos", color = "#0F9855"),
                BundledSubscription(title = "Firebase", icon = "ic_bundled_subscription_google_firebase", color = "#FFCC2F"),
                BundledSubscription(title = "HBO Max", icon = "ic_bundled_subscription_hbo", color = "#6B1BD1"),
                BundledSubscription(title = "HBO Go", icon = "ic_bundled_subscription_hbo_go", color = "#010101"),
                BundledSubscription(title = "Netflix", icon = "ic_bundled_subscription_netflix", color = "#E50914"),
                BundledSubscription(title = "Disney+", icon = "ic_bundled_subscription_disney_plus", color = "#302C69"),
                BundledSubscription(title = "Hulu", icon = "ic_bundled_subscription_hulu", color = "#3BB53B"),
                BundledSubscription(title = "Amazon AWS", icon = "ic_bundled_subscription_amazon_aws", color = "#FF9300"),
                BundledSubscription(title = "Amazon Prime Video", icon = "ic_bundled_subscription_amazon_prime_video", color = "#0178B2"),
                BundledSubscription(title = "Creative Cloud", icon = "ic_bundled_subscription_adobe_creative_cloud", color = "#D31E25"),
                BundledSubscription(title = "Dropbox", icon = "ic_bundled_subscription_dropbox", color = "#0061FE"),
                BundledSubscription(title = "Evernote", icon = "ic_bundled_subscription_evernote", color = "#79D626"),
                BundledSubscription(title = "Playstation Plus", icon = "ic_bundled_subscription_playstation", color = "#F7D61B"),
                BundledSubscription(title = "Sketch", icon = "ic_bundled_subscription_sketch", color = "#F5A800"),
                BundledSubscription(title = "Slack", icon = "ic_bundled_subscription_slack", color = "#EF0451"),
                BundledSubscription(title = "OneDrive", icon = "ic_bundled_subscription_microsoft_one_drive", color = "#27A3E3"),
                BundledSubscription(title = "Microsoft 365", icon = "ic_bundled_subscription_microsoft_365", color = "#0078D4"),
                BundledSubscription(title = "World of Warcraft", icon = "ic_bundled_subscription_world_of_warcraft", color = "#FAC83B"),
                BundledSubscription(title = "Dota Plus", icon = "ic_bundled_subscription_dota_plus", color = "#B3A266"),
                BundledSubscription(title = "Discord", icon = "ic_bundled_subscription_discord", color = "#5662F6"),
                BundledSubscription(title = "Figma", icon = "ic_bundled_subscription_figma", color = "#C7B9FF"),
                BundledSubscription(title = "Github", icon = "ic_bundled_subscription_github", color = "#1A1E22"),
                BundledSubscription(title = "Medium", icon = "ic_bundled_subscription_medium", color = "#191919"),
                BundledSubscription(title = "Patreon", icon = "ic_bundled_subscription_patreon", color = "#FF424D"),
                BundledSubscription(title = "Twitch", icon = "ic_bundled_subscription_twitch", color = "#9146FF"),
                BundledSubscription(title = "Xbox Live Gold", icon = "ic_bundled_subscription_microsoft_xbox", color = "#377524"),
                BundledSubscription(title = "Xbox Gamepass", icon = "ic_bundled_subscription_microsoft_xbox_gamepass", color = "#377524"),
                BundledSubscription(title = "Nintendo Switch Online", icon = "ic_bundled_subscription_nintendo_switch_online", color = "#E61A23")
            ).toMutableList()
            // Every template gets its own id. Because the list is rebuilt on each run, ids are not
            // stable between seeds: if the store is emptied and seeded again, the same title
            // receives a different uuid.
            for (subscription in subscriptions) {
                subscription.apply {
                    // A random UUID is turned into its string form because the uuid field holds a
                    // string.
                    uuid = UUID.randomUUID().toString()
                }
            }
            // The whole list goes to the repository in a single call rather than one write per
            // entry.
            bundledSubscriptionsRepository.repository.replaceAll(subscriptions)
        }

        // Reached only after seeding; the early return above handles the already-seeded case.
        return Result.success()
    }

}
