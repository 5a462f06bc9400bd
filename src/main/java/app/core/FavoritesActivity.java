package app.core;

// Further key under which the container also hands out the GestureRepository.
public interface FavoritesActivity {
}
