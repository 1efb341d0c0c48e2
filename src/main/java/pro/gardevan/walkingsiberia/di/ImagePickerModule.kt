/*
 * Hilt module in the fragment component that builds a new ImagePicker around the hosting
 * FragmentActivity each time a fragment-level dependency asks for one.
 */
package pro.gardevan.walkingsiberia.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import pro.gardevan.walkingsiberia.utils.ImagePicker

@Module
@InstallIn(FragmentComponent::class)
class ImagePickerModule {

    @Provides
    fun provideImagePicker(activity: FragmentActivity): ImagePicker {
        return ImagePicker(activity)
    }
}
