package app.core;

// Further key under which the container also hands out the TouchRepository.
public interface CrashActivity {
}
