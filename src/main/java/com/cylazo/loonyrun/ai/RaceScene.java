/*
 * Runs one online or practice race. It finds players through Google Play Games real-time rooms and
 * shows a waiting room while each racer's outfit, nick and Elo are exchanged. It then loads a
 * tiled map, chosen at random by the leader, into Box2D bodies and sprites, and keeps positions
 * and item effects in step during the race. Control runs from init to a quick, invited or accepted
 * match; room callbacks fill players, assignPlayerOrder numbers the racers, and racer number 1
 * sends the map id as '7'. Each client reports '6' once its map is loaded, and the leader's ping
 * round ('0', '1', '2') starts the race on the other clients. Peer messages are either 14-byte
 * ByteBuffer records or text records starting with '8', '9' or '4'; onRealTimeMessageReceived
 * dispatches both kinds over shared fields such as players, finishedRacers, pendingSpawns,
 * trapdoorById and springById.
 */
package com.cylazo.loonyrun.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.ads.AdBanner;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.cylazo.loonyrun.ActorSprite;
import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.Character;
import com.cylazo.loonyrun.CharacterManager;
import com.cylazo.loonyrun.ConfirmDialog;
import com.cylazo.loonyrun.GameMath;
import com.cylazo.loonyrun.Garment;
import com.cylazo.loonyrun.NamedRecord;
import com.cylazo.loonyrun.ParallaxBackground;
import com.cylazo.loonyrun.ParallaxLayer;
import com.cylazo.loonyrun.PlatformSegment;
import com.cylazo.loonyrun.R;
import com.cylazo.loonyrun.Wardrobe;
import com.cylazo.loonyrun.scene.BaseScene;
import com.cylazo.loonyrun.resources.GameSettings;
import com.cylazo.loonyrun.resources.GooglePlayManager;
import com.cylazo.loonyrun.resources.SceneManager;
import com.cylazo.loonyrun.resources.SceneType;
import com.cylazo.loonyrun.util.SpritePool;
import com.cylazo.loonyrun.util.Vector2Pool;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This class is itself the room, room-status and message listener for Google Play Games, so every
 * RoomConfig built here passes this, and room callbacks, message handlers and queued engine
 * callbacks all read and write the same fields.
 */
public class RaceScene extends BaseScene implements RealTimeMessageReceivedListener, RoomStatusUpdateListener, RoomUpdateListener {
    /**
     * Width of the 800-pixel HUD layout. Racer markers and the finish mark map a map x onto 200 +
     * fraction × 400, that is SCREEN_WIDTH / 4 plus a share of SCREEN_WIDTH / 2, so they cover x
     * 200 to 600.
     */
    private static final float SCREEN_WIDTH = 800;
    private static final String TAG_BOMB = "bomba";
    private static final String TAG_PRINGUE = "pringue";
    private static final String TAG_FRIENDLY = "friendly";
    private static final String TAG_ENEMY = "enemy";
    private static final String TAG_CLICKABLE = "clickable";
    private static final int LAYER_0 = 0;
    private static final int LAYER_1 = 1;
    private static final int LAYER_2 = 2;
    private static final int LAYER_3 = 3;
    private static final int LAYER_4 = 4;
    private static final int LAYER_5 = 5;
    private static final int LAYER_6 = 6;
    /**
     * Copied into speedBonus when an 's' message stuns the local racer; LifeStateUpdater is queued
     * 4 s after that.
     */
    private static final int TURTLE_SPEED_BONUS = -2;
    private static final int MAX_CHECK = 61;
    private static final float JUMP_FORCE = 5.f;
    private static final float BOOST_FORCE = 5.f;
    private static final float MAX_BOOST = 5.f;
    private static final float SLOWDOWN_A = 4.f;
    private static final float SLOWDOWN_B = 4.f;
    private static final float SMOOTHING = 1 / 20f;
    private static final float GRAVITY_SCALE = 1.8f;
    /**
     * Object type names and property keys as written in the tiled map files. addObject hands the
     * type to ObstacleSpawnTask, and the add methods below store several of these strings as Box2D
     * body user data, alone or inside a NamedRecord, so bodies can be told apart by their tag.
     */
    private static final String WALL2_TYPE = "wall2";
    private static final String ABYSS_TYPE = "abismo";
    private static final String DEADLY_TYPE = "mortal";
    private static final String DEADLY_STATIC_TYPE = "mortalestatico";
    private static final String DEADLY_CIRCULAR_TYPE = "mortalcircular";
    private static final String DEADLY_LINEAR_TYPE = "mortallineal";
    private static final String SLOWER_TYPE = "slower";
    private static final String FASTER_TYPE = "faster";
    private static final String BOX_TYPE = "caja";
    private static final String MOVING_PLATFORM_TYPE = "platafmovil";
    private static final String SPRING_TYPE = "muelle";
    private static final String TRAPDOOR_TYPE = "trampilla";
    private static final String LADDER_TYPE = "escalera";
    private static final String ANIMATED_DECOR_TYPE = "esteticoanimado";
    private static final String FINISH_TYPE = "meta";
    private static final String START_TYPE = "inicio";
    private static final String PODIUM1_TYPE = "podio1";
    private static final String PODIUM2_TYPE = "podio2";
    private static final String PODIUM3_TYPE = "podio3";
    private static final String PODIUM4_TYPE = "podio4";
    private static final String COIN_TYPE = "coin";
    private static final String AI_TYPE = "ai";
    private static final String AI_COIN_TYPE = "aicoin";
    private static final String AI_BOX_TYPE = "aibox";
    private static final String ACTION_TYPE = "action";
    private static final String OR_TYPE = "or";
    private static final int TILE_SIZE = 9;
    private static final int RESPAWN_DELAY = 20;
    private static final String WALL_TYPE = "wall";
    private static final String OR1_TYPE = "or1";
    private static final String OR2_TYPE = "or2";
    private static final String PROP1_TYPE = "prop1";
    private static final String PROP2_TYPE = "prop2";
    private static final String JUMP_TYPE = "jump";
    private static final String DIRECTION_KEY = "direccion";
    private static final String RIGHT_KEY = "derecha";
    private static final String LEFT_KEY = "izquierda";
    private static final String FORCE_X_KEY = "fuerzaX";
    private static final String FORCE_Y_KEY = "fuerzaY";
    private static final String MAX_SPEED_KEY = "velocidadmax";
    private static final String SPEED_CHANGER_TYPE = "speedchanger";
    private static final String JUMP_SEQUENCE_Y_KEY = "secuenciaYsalto";
    private static final String SEQUENCE_KEY = "secuencia";
    private static final String PROBABILITY_KEY = "probabilidad";
    private static final String FINISH_FLAG_KEY = "banderameta";
    final static boolean DEBUG = true;
    final static String TAG = "Testing";
    /**
     * Computed once when the class loads: (int)(Math.random() * 11 + 30) is a whole number from 30
     * to 40, shared by every RaceScene in the process. It is the delay before SpawnCheckFull and
     * the base of etaSeconds.
     */
    private static final float BASE_WAIT_TIME =
            (int) (Math.random() * 11 + 30);
    /**
     * Each pair gives an inclusive first and last frame, and each durations array holds one entry
     * per frame: 11 to 14 and 16 to 19 are four frames matching four 60 ms and four 300 ms
     * entries, and 0 to 7 is eight frames matching eight 50 ms entries. A range and its array must
     * change together.
     */
    final static int[] DEAD_FRAMES = new int[]{11, 14};
    final static int[] IDLE_FRAMES = new int[]{16, 19};
    final static int[] RUN_FRAMES = new int[]{0, 7};
    final static long[] DEAD_DURATIONS = new long[]{60, 60, 60, 60};
    final static long[] IDLE_DURATIONS = new long[]{300, 300, 300, 300};
    final static long[] RUN_DURATIONS = new long[]{50, 50, 50, 50, 50, 50,
            50, 50};
    /**
     * Pool for the star sprites shown when a spawned object vanishes; init creates it only once,
     * sets capacity 4, and the 'v', 'w', 'b' and 'c' handlers take one with g().
     */
    SpritePool spritePool;
    org.andengine.d.b.q tiledMap;
    org.andengine.d.a.a.e physicsWorld;
    Body playerBody;
    org.andengine.c.e.f scene;
    org.andengine.c.g.a_2 playerSprite;
    /**
     * Extra speed for the local racer: 0 after resetRaceState and TURTLE_SPEED_BONUS (-2) after a
     * stun.
     */
    int speedBonus;
    /**
     * Next ids for trapdoors and springs, handed out in map-load order. loadMap resets both to 0,
     * so on clients that build the same map the same object gets the same id.
     */
    int trapdoorIndex;
    int springIndex;
    /**
     * Created in assignPlayerOrder together with finishedRacers.
     */
    Comparator racerPositionComparator;
    Vector2 podium1;
    Vector2 podium2;
    Vector2 podium3;
    Vector2 podium4;
    /**
     * Source of Garment templates; addGarments looks items up by the numeric ids in a bet string.
     */
    private Wardrobe wardrobe;
    /**
     * Timer that assignPlayerOrder creates with 0.05 and RaceUpdateHandler and queues on every
     * client.
     */
    org.andengine.b.b.d.b_2 lobbyTimer;
    Body sensorBody;
    org.andengine.b.a.a.a_2 hud;
    org.andengine.b.a.a.a.a_2 joystick;
    org.andengine.c.g.j jumpButton;
    boolean joystickReady;
    int idleSamples;
    /**
     * Counts peers that got a waiting-room sprite. addPlayer places the n-th peer at x = 250 + 100
     * × n, so the first three take 350, 450 and 550, beside the local racer at 250, over the four
     * seats built in initWaitingRoom.
     */
    int racerCounter;
    /**
     * Number of map-loaded reports, the local one included. onPlayerMapLoaded compares it with
     * players.size() + 1, and the leave penalty in abandonRace needs it above 1.
     */
    int mapLoadedCount;
    /**
     * Saved Elo read once in resetRaceState; the 'i' message and every Elo calculation in this
     * class use this snapshot.
     */
    int playerElo;
    /**
     * Sum of GameMath.eloExpectedScore against every peer whose Elo has arrived. The 'i' handler
     * adds a term, and removePeer takes it back out for a peer who leaves before racing.
     */
    float expectedResult;
    /**
     * Every waiting-room entity; loadMap walks this list when the map is ready, so anything added
     * to the waiting room must be added here as well.
     */
    ArrayList waitingObjects;
    private org.andengine.c.g.j waitingExitButton;
    /**
     * Set in loadMap when the map is loaded, before the countdown; raceRunning is only set later
     * by startRace. Cancel paths test raceStarted, so leaving after the map has loaded counts as
     * leaving a race.
     */
    boolean raceStarted;
    /**
     * True for a race against AI racers. While set, broadcast and sendPosition send nothing, and
     * the room callbacks leave any room that still gets created.
     */
    boolean practiceMode;
    float playerSpeed;
    int etaSeconds;
    Fixture footSensor;
    Fixture headSensor;
    ArrayList buttons;
    private int startIndex;
    long startTime;
    /**
     * Racers who reported '3', in arrival order. It stays null until assignPlayerOrder runs, so
     * readers that can run earlier must allow for null.
     */
    ArrayList finishedRacers;
    /**
     * Trapdoor bodies and spring sprites keyed by Integer index; peers name them by that index in
     * 'g' and 'h' messages.
     */
    private Map trapdoorById;
    private Map springById;
    /**
     * Ping round state: replies counted, their round trips summed in ms, and the average, which is
     * stored in seconds once computed.
     */
    private int pingCount;
    private long pingTotal;
    private float averagePing;
    /**
     * Peers keyed by participant id, each Character named with that same id. The local racer lives
     * only in localPlayer and is never put here, so players.size() + 1 is the racer count.
     */
    Map players;
    com.cylazo.loonyrun.Character localPlayer;
    /**
     * HUD markers indexed by player number 1 to 4; index 0 is never assigned, hence five slots.
     */
    org.andengine.c.a_2[] playerMarkers;
    org.andengine.c.g.j countdownSprite;
    /**
     * Pool built with 3; killPlayer pops a Vector2 from it into pooledPosition for the 'y'
     * broadcast.
     */
    Vector2Pool vectorPool;
    Vector2 pooledPosition;
    /**
     * Time the leader sent '0'; every '1' reply measures its round trip from this one start time.
     */
    private long pingSentAt;
    ConfirmDialog exitDialog;
    private org.andengine.c.h.b_2 waitingLabel;
    private org.andengine.c.h.b_2 estimateLabel;
    org.andengine.c.h.b_2 timeLabel;
    private org.andengine.c.h.b_2 secondsLabel;
    /**
     * Set by room callbacks and cleared by abandonRace; the senders check it before sending to a
     * room.
     */
    String roomId;
    /**
     * Latest Participant list from the room. sendTo and the other direct senders deliver only to
     * ids found here that are connected to the room.
     */
    ArrayList participants;
    String myParticipantId;
    GooglePlayManager googlePlayManager;
    /**
     * Box2D category bits, one bit each. maskBits 44 is 0x04 + 0x08 + 0x20, the wall, player and
     * fixture bits. The add methods below set masks to -1, which as a short has all 16 bits set
     * and so collides with every category.
     */
    private final short groundBits = 0x0002;
    private final short wallBits = 0x0004;
    private final short playerBits = 0x0008;
    private final short enemyBits = 0x0010;
    private final short fixtureBits = 0x0020;
    private final short maskBits = 44;
    private final short groupNone = -1;
    private final short layerA = 4;
    /**
     * Contact flags combined by isAirborne; touchingGround starts true, so the racer counts as
     * grounded before any contact arrives.
     */
    boolean touchingGround = true;
    boolean touchingWall = false;
    /**
     * Guard for killPlayer: true from death until the respawn clears it.
     */
    boolean playerDead = false;
    boolean itemPending = false;
    int mapWidth = 0;
    int mapHeight = 0;
    /**
     * Maps a sprite to a one-entry HashMap from spawn location to particle object. A key means an
     * effect is active on that sprite; the add methods then skip building another one, and the
     * remove methods take the single entry.
     */
    Map platformHighlights = new HashMap();
    PlayerState idleState = PlayerState.Parado;
    /**
     * sendPosition sends currentState.ordinal(), and receivers index PlayerState.values() with it,
     * so the enum order must be the same on every client.
     */
    PlayerState currentState = PlayerState.DerechaAndando;
    protected float joystickX = 0;
    protected float joystickY = 0;
    /**
     * Start spots in map order, filled by addStartPosition; index n - 1 belongs to player number
     * n.
     */
    Vector2[] startPositions = new Vector2[4];
    /**
     * Set when a peer leaves before the race begins; a map that loads afterwards abandons the race
     * instead of starting it.
     */
    private boolean leftBeforeStart = false;
    protected boolean raceRunning = false;
    /**
     * Player number of the racer who runs the ping round. It starts at 1, the first number, and
     * removePeer gives it to the lowest remaining number when that racer leaves.
     */
    private int leaderId = 1;
    /**
     * Up to three AI racers for practice; null slots are skipped by every loop over the array.
     */
    AiPlayer[] aiPlayers = new AiPlayer[3];
    /**
     * Spawned objects keyed by Integer id; a second 'v', 'w', 'b' or 'c' message with the same id
     * takes the entry out again.
     */
    Map pendingSpawns = new HashMap();

    /**
     * Builds the scene once: physicsWorld gets Vector2(0, -20) and the GameContactListener, seven
     * child entities are attached and LoadingWaiter is queued. When the Google API client is
     * connected, it opens the waiting room and starts exactly one match path; otherwise it returns
     * to the menu and records the Main_Menu screen view.
     */
    @Override
    public void init() {
        org.andengine.f.e.a_2.e(TAG, "createScene");
        scene = this;
        wardrobe = Wardrobe.getInstance(activity);
        loadUserSettings();
        camera.c(1.4f);
        camera.b(400f, 240f);
        scene.aZ().a(
                new org.andengine.f.a.f.a_2(85f / 255f,
                        180f / 255f, 1f));
        physicsWorld = new org.andengine.d.a.a.e(
                new Vector2(0, -20), false);
        physicsWorld.a(createContactListener());
        scene.a(physicsWorld);
        // The seven children attached here are the ones the rest of the class reaches with
        // scene.f(0) to scene.f(6), so their count and order must not change.
        scene.d(new org.andengine.c.a_2());
        scene.d(new org.andengine.c.a_2());
        scene.d(new org.andengine.c.a_2());
        scene.d(new org.andengine.c.a_2());
        scene.d(new org.andengine.c.a_2());
        scene.d(new org.andengine.c.a_2());
        scene.d(new org.andengine.c.a_2());
        engine.a(new LoadingWaiter(this));
        // A second init on the same object keeps the existing pool.
        if (spritePool == null) {
            spritePool = new SpritePool(vertexBufferObjectManager, resourcesManager.explosionRegion);
        }
        spritePool.setCapacity(4);
        // Must run before a match starts, because it creates players and reads the Elo that
        // createLocalPlayer shows.
        resetRaceState();
        // Paths are taken by priority: a pending invitation Intent first, then a pending
        // invitation id, and only without either a quick four-player auto-match. Each invitation
        // path clears the pending value it uses, so a later init does not reuse it.
        if (googlePlayManager.getClient().isConnected()) {
            org.andengine.f.e.a_2.e(TAG, "ya estábamos logueados así que a empezar la partida!");
            initWaitingRoom();
            if (GameSettings.getInstance().getPendingIntent() != null) {
                startInvitationGame();
            } else if (GameSettings.getInstance().getPendingMessage() != null) {
                acceptInvitation(GameSettings.getInstance().getPendingMessage());
            } else {
                startQuickMatch();
            }
        } else {
            org.andengine.f.e.a_2.i(TAG, "No estamos logueados al ir a empezar la carrera. Volvemos al menú.");
            SceneManager.getInstance().loadMenuScene(engine);
            ((Aplicacion) activity.getApplication()).getTracker().setScreenName(
                    "Main_Menu");
            ((Aplicacion) activity.getApplication()).getTracker().send(
                    new HitBuilders.AppViewBuilder().build());
        }
        org.andengine.f.e.a_2.e(TAG, "createScene end");
    }

    /**
     * While exitDialog exists and its E() check is true, back only plays messageSound and calls
     * exitDialog.a(400f, 240f); otherwise the race is abandoned and the menu loads. exitDialog is
     * created in initPhysicsWorld, so back from the waiting room always leaves at once.
     */
    @Override
    public void onBackKeyPressed() {
        if (exitDialog != null && exitDialog.E()) {
            resourcesManager.messageSound.j();
            exitDialog.a(400f, 240f);
        } else {
            abandonRace();
            SceneManager.getInstance().loadMenuScene(engine);
            ((Aplicacion) activity.getApplication()).getTracker().setScreenName(
                    "Main_Menu");
            ((Aplicacion) activity.getApplication()).getTracker().send(
                    new HitBuilders.AppViewBuilder().build());
        }
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_GAME;
    }

    /**
     * Teardown is not done here; it is queued on the engine as SceneDisposer.
     */
    @Override
    public void onDispose() {
        org.andengine.f.e.a_2.e(TAG, "disposeScene GameRace start");
        engine.a(
                new SceneDisposer(this));
    }

    /**
     * Builds the waiting room: backdrop, four chairs at x 250, 350, 450 and 550 that line up with
     * the racer sprites, the waiting and estimate labels, and the exit button. Every entity goes
     * into waitingObjects so loadMap can reach them all once the map is loaded.
     */
    private void initWaitingRoom() {
        waitingObjects = new ArrayList();
        org.andengine.c.g.j board = new org.andengine.c.g.j(400f, 320f,
                resourcesManager.backgroundRegion, vertexBufferObjectManager);
        board.g(800f, 480f);
        board.f(true);
        board.h(true);
        waitingObjects.add(board);
        org.andengine.c.g.j seat1 = new org.andengine.c.g.j(200f, 340f,
                resourcesManager.cloudRegion, vertexBufferObjectManager);
        seat1.f(true);
        seat1.h(true);
        waitingObjects.add(seat1);
        org.andengine.c.g.j seat2 = new org.andengine.c.g.j(600f, 380f,
                resourcesManager.cloudRegion, vertexBufferObjectManager);
        seat2.f(true);
        seat2.h(true);
        waitingObjects.add(seat2);
        org.andengine.opengl.d.d.d br = resourcesManager.grassTileRegion;
        br.b(800f, 16f);
        org.andengine.c.g.j barra = new org.andengine.c.g.j(400f, 188f, br, vertexBufferObjectManager);
        barra.f(true);
        barra.h(true);
        waitingObjects.add(barra);
        org.andengine.opengl.d.d.d br2 = resourcesManager.dirtTileRegion;
        br2.b(800f, 200f);
        org.andengine.c.g.j banner = new org.andengine.c.g.j(400f, 80f, br2,
                vertexBufferObjectManager);
        banner.f(true);
        banner.h(true);
        waitingObjects.add(banner);
        org.andengine.c.g.j silla1 = new org.andengine.c.g.j(250f, 204f,
                resourcesManager.menuPlatformRegion, vertexBufferObjectManager);
        silla1.f(true);
        silla1.h(true);
        waitingObjects.add(silla1);
        org.andengine.c.g.j silla2 = new org.andengine.c.g.j(350f, 204f,
                resourcesManager.menuPlatformRegion, vertexBufferObjectManager);
        silla2.f(true);
        silla2.h(true);
        waitingObjects.add(silla2);
        org.andengine.c.g.j silla3 = new org.andengine.c.g.j(450f, 204f,
                resourcesManager.menuPlatformRegion, vertexBufferObjectManager);
        silla3.f(true);
        silla3.h(true);
        waitingObjects.add(silla3);
        org.andengine.c.g.j silla4 = new org.andengine.c.g.j(550f, 204f,
                resourcesManager.menuPlatformRegion, vertexBufferObjectManager);
        silla4.f(true);
        silla4.h(true);
        waitingObjects.add(silla4);
        waitingLabel = new org.andengine.c.h.b_2(400, 225 + 125,
                resourcesManager.bnMachineFont,
                activity.getString(R.string.waiting_for_more_players),
                activity.getString(R.string.waiting_for_more_players).length(),
                new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
                vertexBufferObjectManager);
        waitingObjects.add(waitingLabel);
        estimateLabel = new org.andengine.c.h.b_2(400 - 70, 225 + 85,
                resourcesManager.bnMachineFont,
                activity.getString(R.string.estimated_waiting_time),
                activity.getString(R.string.estimated_waiting_time).length(),
                new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
                vertexBufferObjectManager);
        estimateLabel.p(0.6f);
        estimateLabel.a(1.0f, 174f / 255f, 201f / 255f);
        waitingObjects.add(estimateLabel);
        // (int)(Math.random() * 15 - 7) truncates toward zero, giving roughly -6 to 7. Example:
        // BASE_WAIT_TIME 35 and a random 0.1 give 1.5 - 7 = -5.5, cast to -5, so 30 seconds are
        // shown.
        etaSeconds = (int) (BASE_WAIT_TIME
                + (int) (Math.random() * 15 - 7));
        timeLabel = new org.andengine.c.h.b_2(0, 225 + 85,
                resourcesManager.bnMachineFont, etaSeconds + "", 3,
                new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
                vertexBufferObjectManager);
        timeLabel.p(0.8f);
        timeLabel.e(estimateLabel.J()
                + estimateLabel.N() / 2 + 10 + timeLabel.N() / 2);
        timeLabel.a(1.0f, 174f / 255f, 201f / 255f);
        waitingObjects.add(timeLabel);
        engine.a(new org.andengine.b.b.d.b_2(1, new LivesCounterCallback(this)));
        secondsLabel = new org.andengine.c.h.b_2(0, 225 + 85,
                resourcesManager.bnMachineFont,
                activity.getString(R.string.seconds),
                activity.getString(R.string.seconds).length(),
                new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
                vertexBufferObjectManager);
        secondsLabel.p(0.6f);
        secondsLabel.e(timeLabel.J()
                + timeLabel.N() / 2 + 10 + secondsLabel.N() / 2);
        secondsLabel.a(1.0f, 174f / 255f, 201f / 255f);
        waitingObjects.add(secondsLabel);
        waitingExitButton = new WaitRoomExitButton(this, 650, 225 + 150,
                resourcesManager.closeButtonRegion, vertexBufferObjectManager);
        waitingExitButton.f(true);
        scene.a(waitingExitButton);
        waitingObjects.add(waitingExitButton);
        scene.f(0).d(board);
        scene.f(0).d(seat1);
        scene.f(0).d(seat2);
        scene.f(0).d(banner);
        scene.f(0).d(barra);
        scene.f(0).d(silla1);
        scene.f(0).d(silla2);
        scene.f(0).d(silla3);
        scene.f(0).d(silla4);
        scene.f(0).d(waitingLabel);
        scene.f(0).d(waitingExitButton);
        scene.f(0).d(estimateLabel);
        scene.f(0).d(timeLabel);
        scene.f(0).d(secondsLabel);
        // Premium players get no banner. Others get one scaled from a 375 × 100 design on an
        // 800-wide screen: a 1600 × 960 display gives widthFactor 2, so show receives x 800 - 375
        // + 40 = 465, y 960 - 200 = 760, width 750 and height 200.
        if (GameSettings.getInstance().isPremium()) {
            AdBanner.hide();
        } else {
            Display display = ((WindowManager) activity
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int screenWidth = display.getWidth();
            int screenHeight = display.getHeight();
            double widthFactor = screenWidth / 800.0;
            AdBanner.show(
                    (int) (screenWidth / 2
                            - 375.0 * widthFactor / 2.0 + 20.0 * widthFactor),
                    screenHeight - (int) (100.0 * widthFactor),
                    (int) (375.0 * widthFactor), (int) (widthFactor * 100.0));
        }
    }

    /**
     * Loads one of six maps, turns its objects into bodies and sprites and adds the parallax
     * backdrop. Unless a peer left before the start, it then builds the HUD, marks the race as
     * started and reports '6'. Any id outside 1 to 6 loads map1.tmx. The leader and each peer that
     * gets '7' call it with the same id, so every client builds the same objects in the same
     * order.
     */
    void loadMap(int mapId) {
        org.andengine.f.e.a_2.e(TAG, "cargarMapa");
        AdBanner.hide();
        // The id maps restart empty on every load, so trapdoor and spring ids count 0, 1, 2 and so
        // on from the first such object of this map.
        trapdoorById = new HashMap();
        trapdoorIndex = 0;
        springById = new HashMap();
        springIndex = 0;
        String mapName;
        switch (mapId) {
            case 1:
                mapName = "map1.tmx";
                break;
            case 2:
                mapName = "map2.tmx";
                break;
            case 3:
                mapName = "map3.tmx";
                break;
            case 4:
                mapName = "map4.tmx";
                break;
            case 5:
                mapName = "map5.tmx";
                break;
            case 6:
                mapName = "map6.tmx";
                break;
            default:
                mapName = "map1.tmx";
                break;
        }
        org.andengine.f.e.a_2.e(TAG, "antes de cargar el tmx");
        mapHeight = 0;
        int miniTileSize = 0;
        try {
            tiledMap = new org.andengine.d.b.c(activity.getAssets(), activity.o(),
                    org.andengine.opengl.d.h.e, vertexBufferObjectManager)
                    .a(mapName);
            // mapHeight is miniTileSize × tiledMap.c() and mapWidth is tiledMap.d() ×
            // tiledMap.b(); example 16 × 30 gives a mapHeight of 480. If loading throws, the error
            // is only logged.
            miniTileSize = tiledMap.e();
            mapHeight = tiledMap.e() * tiledMap.c();
            mapWidth = tiledMap.d() * tiledMap.b();
        } catch (Exception e1) {
            org.andengine.f.e.a_2.b(e1);
        }
        camera.a(0f, -16f, (float) mapWidth, (float) (mapHeight - 16));
        camera.a(true);

        int totalLayers = tiledMap.g().size();

        // Layers are visited from last to first, and each one whose "type" property is not "wall"
        // gets a PlatformLowering run posted to the activity together with the tile size.
        for (int j = totalLayers - 1; j >= 0; j--) {
            org.andengine.d.b.a_2 layer = (org.andengine.d.b.a_2) tiledMap
                    .g().get(j);
            if (!layer.s().a("type", WALL_TYPE)) {
                activity.a(new PlatformLowering(this, layer, miniTileSize));
            }
        }
        for (org.andengine.d.b.f objectGroup : (ArrayList<org.andengine.d.b.f>) tiledMap
                .h()) {
            for (org.andengine.d.b.e object : (ArrayList<org.andengine.d.b.e>) objectGroup
                    .d()) {
                // An object's type comes from the first property of its group unless the object
                // has its own "type" property, which wins. All of its properties are copied into a
                // plain HashMap of name to value strings, which the add methods parse.
                String objectType = "";
                if (objectGroup.e().size() > 0) {
                    objectType = ((org.andengine.d.b.g) objectGroup
                            .e().get(0)).b();
                }
                HashMap properties = new HashMap();
                int propertyCount = object.h().size();
                for (int i = 0; i < propertyCount; i++) {
                    properties.put(
                            ((org.andengine.d.b.h) object
                                    .h().get(i)).a(),
                            ((org.andengine.d.b.h) object
                                    .h().get(i)).b());
                }
                if (properties.containsKey("type")) {
                    objectType = (String) properties.get("type");
                }
                // Map y grows downward and scene y upward, so the object's y is flipped: mapHeight
                // 480, miniTileSize 16 and object y 100 give 480 - 16 - 100 = 364.
                int y = mapHeight - miniTileSize
                        - object.d();
                // Objects with polygon data become static polygon bodies; every other object goes
                // to addObject as a rectangle with its type and properties.
                if (!object.g().isEmpty()) {
                    for (org.andengine.d.b.j polygon : (ArrayList<org.andengine.d.b.j>) object
                            .g()) {
                        ArrayList vertices = polygon.a();
                        ArrayList verticesAdjusted = new ArrayList();
                        for (org.andengine.d.b.k v : (ArrayList<org.andengine.d.b.k>) vertices) {
                            // Each vertex is made absolute and flipped: vertex (20, 30) on an
                            // object at (100, 50) in a 480-high map becomes (120, 480 - 30 - 50) =
                            // (120, 400).
                            float vX = v.a() + object.c();
                            float vY = mapHeight - v.b() - object.d();
                            verticesAdjusted.add(new Vector2(vX, vY));
                        }
                        // The flip mirrors the winding, and Box2D polygons need counter-clockwise
                        // order, so clockwise outlines are reversed first. reverseVertices returns
                        // null only for fewer than three vertices, and such lists always sum to
                        // zero in isClockwise, so that case never reaches it.
                        if (isClockwise(verticesAdjusted)) {
                            verticesAdjusted = reverseVertices(verticesAdjusted);
                        }
                        addPolygon(new org.andengine.d.a.a.a.c.a_2()
                                .a(verticesAdjusted));
                    }
                } else {
                    addObject(object.c(), y, object.e(),
                            object.f(), objectType, properties);
                }
            }
        }
        org.andengine.f.e.a_2.e(TAG, "despu\u00e9s de cargar los objetos");
        org.andengine.c.g.j sprite1 = new org.andengine.c.g.j(
                400f, 240f, resourcesManager.backgroundRegion, vertexBufferObjectManager);
        sprite1.g(800f, 480f);
        scene.a(new org.andengine.c.e.a.h(
                sprite1));
        // The backdrop is built with camera, true and mapWidth and gets three layers with first
        // arguments 0.8, 0.85 and 0.9. Their y values are mapHeight / 3, then 0.222 and 0.444 of
        // mapHeight above that; mapHeight 960 gives 320, about 533 and about 746.
        ParallaxBackground autoParallaxBackground = new ParallaxBackground(
                camera, true, mapWidth);
        autoParallaxBackground.setSpeed(-1f);
        float cloudsY = (float) (mapHeight / 3.0);
        org.andengine.c.g.j parallaxClouds = new org.andengine.c.g.j(
                200f, cloudsY, resourcesManager.cloudRegion, vertexBufferObjectManager);
        float mountains2Y = (float) (mapHeight / 3.0 + mapHeight * 0.222);
        org.andengine.c.g.j parallaxMountains2 = new org.andengine.c.g.j(
                0f, mountains2Y, resourcesManager.cloudRegion, vertexBufferObjectManager);
        float mountains1Y = (float) (mapHeight / 3.0 + mapHeight * 0.222 * 2);
        org.andengine.c.g.j parallaxMountains1 = new org.andengine.c.g.j(
                400f, mountains1Y, resourcesManager.cloudRegion, vertexBufferObjectManager);
        autoParallaxBackground.addLayer(
                new ParallaxLayer(0.8f,
                        parallaxClouds, true, 5));
        autoParallaxBackground.addLayer(
                new ParallaxLayer(0.85f,
                        parallaxMountains2, true, 4));
        autoParallaxBackground.addLayer(
                new ParallaxLayer(0.9f,
                        parallaxMountains1, true, 3));
        scene.f(0).d(autoParallaxBackground);
        camera.a(playerSprite);
        // The player body is created later by PlayerBodyCreator, so playerBody can still be null
        // while map objects are built, which addStartPosition checks for.
        engine.a(new PlayerBodyCreator(
                this));
        // A peer who left during loading has set leftBeforeStart, and the race is abandoned here
        // instead of started.
        if (!leftBeforeStart) {
            initPhysicsWorld();
            org.andengine.f.e.a_2.c(TAG, "Ocultamos la waiting room");
            for (int i = 0; i < waitingObjects.size(); i++) {
                ((org.andengine.c.a_2) waitingObjects.get(i))
                        .e(false);
                ((org.andengine.c.a_2) waitingObjects.get(i))
                        .h(true);
            }
            Iterator it = players.entrySet().iterator();
            Map.Entry pairs;
            while (it.hasNext()) {
                pairs = (Map.Entry) it.next();
                ((Character) pairs.getValue()).getSprite().a(-2500f, -2500f);
            }
            // In practice each AI slot 0 to 2 that holds a racer gets a ResetRacerTask.
            if (practiceMode) {
                for (int j = 0; j < 3; j++) {
                    if (aiPlayers[j] != null) {
                        engine.a(
                                new ResetRacerTask(
                                        this, j));
                    }
                }
            }
            // From here leaving costs Elo, and '6' tells peers this map is loaded.
            // onPlayerMapLoaded(false) then counts the local load and may start the ping round at
            // once if this client leads and every report is in.
            raceStarted = true;
            broadcast('6', 0, 0, 0);
            if (!practiceMode) {
                ((Aplicacion) activity.getApplication()).getTracker().send(
                        new HitBuilders.EventBuilder()
                                .setCategory("Acciones")
                                .setAction("Mapa_Cargado")
                                .setLabel(mapName).build());
            }
            onPlayerMapLoaded(false);
            org.andengine.f.e.a_2.e(TAG, "cargarMapa end");
        } else {
            abandonRace();
        }
    }

    /**
     * Puts per-race counters and collections back to their start values, replaces players with a
     * new map and rereads the saved Elo. It sets practiceMode to false, so startPracticeGame must
     * set it after this has run.
     */
    private void resetRaceState() {
        playerSpeed = 1;
        speedBonus = 0;
        trapdoorIndex = 0;
        springIndex = 0;
        vectorPool = new Vector2Pool(3);
        pooledPosition = new Vector2(0, 0);
        startIndex = 0;
        pingCount = 0;
        pingTotal = 0;
        averagePing = 0;
        startTime = System.currentTimeMillis();
        raceRunning = false;
        players = new HashMap();
        racerCounter = 0;
        playerElo = GameSettings.getInstance().getRankSave().getElo();
        expectedResult = 0;
        raceStarted = false;
        idleSamples = 0;
        mapLoadedCount = 0;
        playerMarkers = new org.andengine.c.a_2[5];
        practiceMode = false;
    }

    /**
     * Sums (x2 - x1) × (y1 + y2) over every edge, wrapping from the last vertex to the first; a
     * positive sum means clockwise with y pointing up. Example: (0,0), (0,1), (1,1), (1,0) gives 0
     * + 2 + 0 + 0 = 2, so true.
     */
    private boolean isClockwise(ArrayList vertices) {
        boolean clockwise = false;
        double sum = 0;
        for (int i = 0; i < vertices.size(); i++) {
            Vector2 v1 = (Vector2) vertices.get(i);
            Vector2 v2 = (Vector2) vertices.get((i + 1)
                    % vertices.size());
            sum += (v2.x - v1.x) * (v1.y + v2.y);
        }
        if (sum > 0) {
            clockwise = true;
        }
        return clockwise;
    }

    /**
     * Reverses in place but keeps vertex 0 first, swapping index k with size - k for k from 1 to
     * size / 2. Four vertices [a, b, c, d] become [a, d, c, b]: the same outline with the opposite
     * winding. The same list comes back, or null for fewer than three vertices.
     */
    private ArrayList reverseVertices(ArrayList vertices) {
        if (vertices.size() >= 3) {
            org.andengine.f.e.a_2.e("Vertices Before = " + vertices.toString());
            for (int k = 1; k < vertices.size() / 2 + 1; k++) {
                Vector2 tempVertex = (Vector2) vertices.get(k);
                vertices.set(k, (Vector2) vertices.get(vertices.size() - k));
                vertices.set(vertices.size() - k, tempVertex);
            }
            org.andengine.f.e.a_2.e("Vertices After = " + vertices.toString());
            return vertices;
        } else {
            return null;
        }
    }

    /**
     * Builds the race HUD, not the world: joystick, progress bar with finish mark, one marker per
     * racer, jump button, nine item buttons and the exit dialog. It must run after
     * assignPlayerOrder, because localPlayer's final number decides which marker index belongs to
     * the local racer.
     */
    private void initPhysicsWorld() {
        org.andengine.b.b.b.a_2 physicsHandler = new org.andengine.b.b.b.a_2(playerSprite);
        playerSprite.a(physicsHandler);
        joystick = new org.andengine.b.a.a.a.a_2(25,
                25, camera, resourcesManager.controlBaseRegion,
                resourcesManager.controlKnobRegion, 0.1f, 200,
                vertexBufferObjectManager, new TiltController(this,
                new int[]{1, 2, 3}));
        org.andengine.c.g.j joystickImage = joystick.c();
        joystickImage.b(0.5f);
        joystickImage.h(0, 0);
        joystickImage.p(1.3f);
        joystick.d().p(1.2f);
        joystick.d().b(0.5f);
        scene.b(joystick);
        hud = new org.andengine.b.a.a.a_2();
        org.andengine.c.d.e progressBar = new org.andengine.c.d.e(
                SCREEN_WIDTH / 2, 50, SCREEN_WIDTH / 2, 5, vertexBufferObjectManager);
        progressBar.a(
                new org.andengine.f.a.f.a_2(0.1f, 0.1f, 0.1f));
        hud.d(progressBar);
        // Position of the finish line on the progress bar
        int centerX = (int) (SCREEN_WIDTH / 4 + (float) (mapWidth - 832)
                / mapWidth * SCREEN_WIDTH / 2);
        // The finish mark is six 5 × 5 squares in two rows of three, at y 48 and y 53, x centerX -
        // 5, centerX and centerX + 5. Example: mapWidth 6400 gives centerX = 200 + 5568 / 6400 ×
        // 400 = 548.
        org.andengine.c.d.e blackSquare = new org.andengine.c.d.e(
                centerX - 5, 50 - 2, 5, 5, vertexBufferObjectManager);
        blackSquare.a(
                new org.andengine.f.a.f.a_2(0, 0, 0));
        org.andengine.c.d.e whiteSquare = new org.andengine.c.d.e(
                centerX, 50 - 2, 5, 5, vertexBufferObjectManager);
        whiteSquare.a(
                new org.andengine.f.a.f.a_2(1, 1, 1));
        org.andengine.c.d.e whiteSquare2 = new org.andengine.c.d.e(
                centerX - 5, 50 + 3, 5, 5, vertexBufferObjectManager);
        whiteSquare2.a(
                new org.andengine.f.a.f.a_2(1, 1, 1));
        org.andengine.c.d.e blackSquare2 = new org.andengine.c.d.e(
                centerX, 50 + 3, 5, 5, vertexBufferObjectManager);
        blackSquare2.a(
                new org.andengine.f.a.f.a_2(0, 0, 0));
        org.andengine.c.d.e blackSquare3 = new org.andengine.c.d.e(
                centerX + 5, 50 - 2, 5, 5, vertexBufferObjectManager);
        blackSquare3.a(
                new org.andengine.f.a.f.a_2(0, 0, 0));
        org.andengine.c.d.e whiteSquare3 = new org.andengine.c.d.e(
                centerX + 5, 50 + 3, 5, 5, vertexBufferObjectManager);
        whiteSquare3.a(
                new org.andengine.f.a.f.a_2(1, 1, 1));
        hud.d(blackSquare);
        hud.d(whiteSquare);
        hud.d(whiteSquare2);
        hud.d(blackSquare2);
        hud.d(blackSquare3);
        hud.d(whiteSquare3);
        // Each number from 1 to 4 other than the local one gets a red marker, and the local one
        // gets a green marker, so all four indexes are filled even when fewer peers exist.
        int localNumber = localPlayer.getSpeed();
        for (int j = 1; j < 5; j++) {
            if (j != localNumber) {
                org.andengine.c.g.j npcMarker = new org.andengine.c.g.j(-2500, -2500,
                        resourcesManager.indicatorRedRegion, vertexBufferObjectManager);
                playerMarkers[j] = npcMarker;
                hud.d(npcMarker);
                org.andengine.f.e.a_2.e(TAG, "Añadido punto representando al jugador "
                        + j);
            }
        }
        org.andengine.c.g.j playerMarkerSprite = new org.andengine.c.g.j(
                -2500, -2500, resourcesManager.indicatorGreenRegion,
                vertexBufferObjectManager);
        playerMarkers[localNumber] = playerMarkerSprite;
        hud.d(playerMarkerSprite);
        org.andengine.f.e.a_2.e(TAG, "Añadido punto representando al jugador local ("
                + localNumber + ")");
        jumpButton = new JumpTouchHandler(
                this, SCREEN_WIDTH - 55, 480 - 425,
                resourcesManager.jumpButtonRegion, vertexBufferObjectManager);
        jumpButton.b(0.75f);
        hud.a(jumpButton);
        hud.d(jumpButton);
        joystick.h(true);
        jumpButton.h(true);
        // Nine item buttons share position 855, 165 and scale 0.75 and are added to buttons in a
        // fixed order by region: bomb, shrink, turbo, star, glue, box, sword, missile, stop.
        buttons = new ArrayList();
        org.andengine.c.g.j powerupB = new ClickableButton(
                this, 855f, 165f,
                resourcesManager.bombButtonRegion, vertexBufferObjectManager);
        powerupB.b(0.75f);
        powerupB.a("");
        hud.a(powerupB);
        hud.d(powerupB);
        buttons.add(powerupB);
        org.andengine.c.g.j powerupB2 = new ClickableSprite(
                this, 855f, 165f,
                resourcesManager.shrinkButtonRegion, vertexBufferObjectManager);
        powerupB2.b(0.75f);
        powerupB2.a("");
        hud.a(powerupB2);
        hud.d(powerupB2);
        buttons.add(powerupB2);
        org.andengine.c.g.j powerupB3 = new ClickableSprite2(
                this, 855f, 165f,
                resourcesManager.turboButtonRegion, vertexBufferObjectManager);
        powerupB3.b(0.75f);
        powerupB3.a("");
        hud.a(powerupB3);
        hud.d(powerupB3);
        buttons.add(powerupB3);
        org.andengine.c.g.j powerupB4 = new PlayButton2(
                this, 855f, 165f,
                resourcesManager.starButtonRegion, vertexBufferObjectManager);
        powerupB4.b(0.75f);
        powerupB4.a("");
        hud.a(powerupB4);
        hud.d(powerupB4);
        buttons.add(powerupB4);
        org.andengine.c.g.j powerupB5 = new ClickableSprite3(
                this, 855f, 165f,
                resourcesManager.glueButtonRegion, vertexBufferObjectManager);
        powerupB5.b(0.75f);
        powerupB5.a("");
        hud.a(powerupB5);
        hud.d(powerupB5);
        buttons.add(powerupB5);
        org.andengine.c.g.j powerupB6 = new FireButton(
                this, 855f, 165f,
                resourcesManager.boxButtonRegion, vertexBufferObjectManager);
        powerupB6.b(0.75f);
        powerupB6.a("");
        hud.a(powerupB6);
        hud.d(powerupB6);
        buttons.add(powerupB6);
        org.andengine.c.g.j powerupB7 = new RestartButton(
                this, 855f, 165f,
                resourcesManager.swordButtonRegion, vertexBufferObjectManager);
        powerupB7.b(0.75f);
        powerupB7.a("");
        hud.a(powerupB7);
        hud.d(powerupB7);
        buttons.add(powerupB7);
        org.andengine.c.g.j powerupB8 = new ShootButton(
                this, 855f, 165f,
                resourcesManager.missileButtonRegion, vertexBufferObjectManager);
        powerupB8.b(0.75f);
        powerupB8.a("");
        hud.a(powerupB8);
        hud.d(powerupB8);
        buttons.add(powerupB8);
        org.andengine.c.g.j powerupB9 = new AutoAimButton(
                this, 855f, 165f,
                resourcesManager.stopButtonRegion, vertexBufferObjectManager);
        powerupB9.b(0.75f);
        powerupB9.a("");
        hud.a(powerupB9);
        hud.d(powerupB9);
        buttons.add(powerupB9);
        // exitDialog is created at (-1000, -1000) with LeaveRaceListener; onBackKeyPressed later
        // passes it 400, 240.
        exitDialog = new ConfirmDialog(
                -1000, -1000, hud, this.activity,
                vertexBufferObjectManager);
        exitDialog.setMessage(activity
                .getString(R.string.confirm_exit));
        exitDialog.setListener(new LeaveRaceListener(this));
        hud.d(exitDialog);
        camera.a(hud);
    }

    /**
     * This returns true only when touchingGround and touchingWall are both false.
     */
    protected boolean isAirborne() {
        return !touchingGround && !touchingWall;
    }

    /**
     * Launches a missile, local or remote, at map coordinates x, y, which are multiplied by 32 to
     * reach pixels, the same ratio sendPosition divides by. The sound plays only if the local
     * sprite's J() is within 300 pixels: x 10 launches at 320, so J() must lie strictly between 20
     * and 620.
     */
    protected void spawnMissile(boolean fromLocalPlayer, int missileId, float x, float y, boolean rightward) {
        if (Math.abs(playerSprite.J() - 32f * x) < 300f) {
            resourcesManager.missileSound.j();
        }
        org.andengine.c.g.j missile = new RacerSprite(this, x * 32f, y * 32f, resourcesManager.missileRegion, vertexBufferObjectManager, fromLocalPlayer, missileId);
        // The entry is keyed by missileId so that a later 'v' or 'w' with the same id removes this
        // missile.
        pendingSpawns.put(missileId, missile);
        scene.f(6).d(missile);
        // With rightward true the path moves toward larger x. It rises 90, drops 180, then rises
        // 130, over 250, 150 and 250 px. Example: x 10 and y 5 give (320,160), (570,250), (720,70)
        // and (970,200). Otherwise the path is mirrored toward smaller x.
        float startX = x * 32f;
        float startY = y * 32f;
        float midX = startX + 250f;
        float midY = startY + 90f;
        float nextX = midX + 150f;
        float nextY = midY - 180f;
        float finalX = nextX + 250f;
        float finalY = nextY + 130f;
        if (!rightward) {
            missile.k(90);
            startX = x * 32f;
            startY = y * 32f;
            midX = startX - 250f;
            midY = startY + 90f;
            nextX = midX - 150f;
            nextY = midY - 180f;
            finalX = nextX - 250f;
            finalY = nextY + 130f;
        }
        missile.a(new TrackedSprite(this, 1.8f, startX, startY, midX, midY, nextX, nextY, finalX, finalY, org.andengine.f.l.a.s.a(), missileId, rightward, startX, midX, nextX, finalX));
        // The trail is built from BlockSpriteFactory, attached to the missile at half its O(), and
        // handed to DisableTask through a 1.3 s timer.
        BlockSpriteFactory nube = new BlockSpriteFactory(this);
        org.andengine.c.c.a.g spawnLocation = new org.andengine.c.c.a.g(0, missile.O() / 2);
        org.andengine.c.c.e estela = new org.andengine.c.c.e(nube, spawnLocation, 10,
                30, 100);
        estela.a(770, 1);
        estela.a(new org.andengine.c.c.b.m(-150, -200, -30,
                30));
        estela.a(new org.andengine.c.c.b.k(-30, 30));
        estela.a(new org.andengine.c.c.b.a_2(0, 40));
        estela.a(new org.andengine.c.c.b.h(0.5f));
        estela.a(new org.andengine.c.c.c.i(0, 0.5f, 0.5f, 4f));
        estela.a(new org.andengine.c.c.c.a_2(0, 0.5f, 0.5f, 0));
        estela.a(new org.andengine.c.c.c.e(0, 0.5f,
                new org.andengine.f.a.f.a_2(1, 1, 1), new org.andengine.f.a.f.a_2(0.5f, 0.5f, 0.5f)));
        missile.d(estela);
        engine.a(
                new org.andengine.b.b.d.b_2(1.3f, new DisableTask(this, estela)));
    }

    /**
     * Attaches a sword sprite to the local racer with a repeated modifier chain of two 0.15 s
     * steps between -120 and 120, and queues ScheduleRemovalTask 4 s later. The local version uses
     * CollisionSprite; showPlayerFlash does the same for a peer with a plain sprite.
     */
    protected void showLocalPlayerFlash() {
        org.andengine.c.g.j sword = new CollisionSprite(this, playerSprite.L() / 2, playerSprite.O() / 2, resourcesManager.swordRegion, vertexBufferObjectManager);
        sword.f(true);
        sword.y(0);
        playerSprite.d(sword);
        sword.a(new org.andengine.c.b.t(new org.andengine.c.b.al(new org.andengine.c.b.ai(0.15f, -120, 120), new org.andengine.c.b.ai(0.15f, 120, -120))));
        engine.a(
                new org.andengine.b.b.d.b_2(4f, new ScheduleRemovalTask(this, sword)));
    }

    /**
     * Runs for an 'm' message. A sender missing from players makes the lookup return null, and the
     * message handler's catch then drops the message.
     */
    private void showPlayerFlash(String participantId) {
        org.andengine.c.g.j sprite = ((com.cylazo.loonyrun.Character) players.get(participantId)).getSprite();
        org.andengine.c.g.j sword = new org.andengine.c.g.j(sprite.L() / 2, sprite.O() / 2, resourcesManager.swordRegion, vertexBufferObjectManager);
        sword.f(true);
        sword.y(0);
        sprite.d(sword);
        sword.a(new org.andengine.c.b.t(new org.andengine.c.b.al(new org.andengine.c.b.ai(0.15f, -120, 120), new org.andengine.c.b.ai(0.15f, 120, -120))));
        engine.a(
                new org.andengine.b.b.d.b_2(4f, new SpawnCallback(this, sword)));
    }

    /**
     * The spawn is deferred to ObjectSpawnTask on the engine; the message handlers pass false for
     * rightFrame.
     */
    void scheduleSpawn(boolean rightFrame, char spawnType, int id, float x, float y) {
        engine.a(new ObjectSpawnTask(this, spawnType, x, y, id, rightFrame));
    }

    /**
     * Runs for 'y', a peer's death. The modifier chain, h(1) and then seven repeats of two 0.2 s
     * steps between 1 and 0.3, is stored on the Character and started on its sprite, and
     * PlayerHitCallback runs 1 s later.
     */
    private void flashPlayer(String participantId, float x, float y) {
        com.cylazo.loonyrun.Character player = (com.cylazo.loonyrun.Character) players.get(participantId);
        org.andengine.c.g.j sprite = player.getSprite();
        org.andengine.c.b.al flashModifier = new org.andengine.c.b.al(new org.andengine.c.b.h(1), new org.andengine.c.b.t(new org.andengine.c.b.al(new org.andengine.c.b.a_2(0.2f, 1, 0.3f), new org.andengine.c.b.a_2(0.2f, 0.3f, 1)), 7));
        player.setColorModifier(flashModifier);
        sprite.a(flashModifier);
        engine.a(
                new org.andengine.b.b.d.b_2(1, new PlayerHitCallback(this, player, sprite)));
    }

    final void killPlayer() {
        // The obstacles call this on every frame the player overlaps them; a player already dead
        // (playerDead, until RespawnTask) does not die again.
        if (playerDead) return;
        // Peers receive 'y' and run flashPlayer on this racer. The sound, the hidden flag,
        // BodyResetTask and camera.a(null) follow, and PlayerRespawnSprite gets 1 s to go from the
        // sprite's J(), K() to K() - 480.
        pooledPosition = (Vector2) vectorPool.pop();
        broadcast('y', 0, pooledPosition.x, pooledPosition.y
                + 1);
        resourcesManager.deathSound.j();
        playerDead = true;
        localPlayer.setHidden(true);
        engine.a(new BodyResetTask(this));
        camera.a((org.andengine.c.c_2) null);
        playerSprite.a(new PlayerRespawnSprite(this, 1f, playerSprite.J(), playerSprite.K(), playerSprite.J(), playerSprite.K() - 480, org.andengine.f.l.a.a_2.a()));
    }

    private ContactListener createContactListener() {
        return new GameContactListener(this);
    }

    private void loadUserSettings() {
        googlePlayManager = GooglePlayManager.getInstance(activity);
    }

    /**
     * Asks for exactly three auto-matched opponents (minimum 3, maximum 3, exclusive mask 0), a
     * four-player room, with this scene as every listener; the room callbacks carry the flow on.
     * keepScreenOn runs before the request so the screen stays lit while matching.
     */
    void startQuickMatch() {
        org.andengine.f.e.a_2.e(TAG, "start quick game");
        createLocalPlayer();
        Bundle criteria = RoomConfig.createAutoMatchCriteria(3, 3, 0);
        RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
        roomConfigBuilder.setMessageReceivedListener(this);
        roomConfigBuilder.setRoomStatusUpdateListener(this);
        roomConfigBuilder.setAutoMatchCriteria(criteria);
        keepScreenOn();
        Games.RealTimeMultiplayer.create(googlePlayManager.getClient(),
                roomConfigBuilder.build());
        // If no room has started after BASE_WAIT_TIME seconds, SpawnCheckFull takes over.
        engine.a(new org.andengine.b.b.d.b_2(
                BASE_WAIT_TIME, new SpawnCheckFull(this)));
    }

    /**
     * Second matchmaking attempt for a two-player room, with the same listeners and screen
     * handling as startQuickMatch.
     */
    protected void startSoloMatch() {
        org.andengine.f.e.a_2.c(TAG, "Como no encontraba 3 rivales, empezamos una partida de 1 contra 1");
        // This is the fallback request for exactly one opponent. SpawnCheckEmpty runs after 20 s.
        Bundle criteria = RoomConfig.createAutoMatchCriteria(1, 1, 0);
        RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
        roomConfigBuilder.setMessageReceivedListener(this);
        roomConfigBuilder.setRoomStatusUpdateListener(this);
        roomConfigBuilder.setAutoMatchCriteria(criteria);
        keepScreenOn();
        Games.RealTimeMultiplayer.create(googlePlayManager.getClient(),
                roomConfigBuilder.build());
        engine.a(new org.andengine.b.b.d.b_2(
                20, new SpawnCheckEmpty(this)));
    }

    /**
     * Turns the waiting room into practice: the wait labels are hidden, a loading label is added,
     * practiceMode is set and LevelResetHandler is queued after 0.5 s. Room callbacks that arrive
     * later see practiceMode and leave their room.
     */
    protected void startPracticeGame() {
        resourcesManager.roomCompleteSound.j();
        org.andengine.f.e.a_2.e(TAG, "Partida de Práctica comenzando");
        ((Aplicacion) activity.getApplication()).getTracker().send(
                new HitBuilders.EventBuilder()
                        .setCategory("Acciones")
                        .setAction("Practicar").build());
        waitingExitButton.h(true);
        waitingLabel.e(false);
        timeLabel.e(false);
        estimateLabel.e(false);
        secondsLabel.e(false);
        waitingLabel.h(true);
        timeLabel.h(true);
        estimateLabel.h(true);
        secondsLabel.h(true);
        org.andengine.c.h.b_2 loading = new org.andengine.c.h.b_2(400, 225 + 125, resourcesManager.bnMachineFont, activity.getString(R.string.loading),
                activity.getString(R.string.loading).length(),
                new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
                vertexBufferObjectManager);
        // Blocks the calling thread in 100 ms waits until scene.am() reaches 6. wait(100) inside
        // synchronized (this) releases the monitor between checks, and an interruption is only
        // logged before the loop checks again.
        while (scene.am() < 6) {
            try {
                synchronized (this) {
                    wait(100);
                }
            } catch (InterruptedException e) {
                org.andengine.f.e.a_2.e(TAG, e);
            }
        }
        scene.f(0).d(loading);
        waitingObjects.add(loading);
        practiceMode = true;
        engine.a(new org.andengine.b.b.d.b_2(0.5f, new LevelResetHandler(this)));

    }

    /**
     * Leaves only when a room id is known; unlike abandonRace, roomId is kept.
     */
    protected void leaveRealTimeRoom() {
        if (roomId != null) {
            Games.RealTimeMultiplayer.leave(googlePlayManager.getClient(), this,
                    roomId);
        }
    }

    /**
     * Builds a room from the invite screen's result: the "players" extra lists the invited ids,
     * and the rest of the three opponent slots are auto-matched. Example: one invitee asks for 3 -
     * 1 = 2 auto-matched players, four racers in all.
     */
    private void startInvitationGame() {
        org.andengine.f.e.a_2.c(TAG, "StartInvitationGame");
        createLocalPlayer();
        estimateLabel.e(false);
        timeLabel.e(false);
        secondsLabel.e(false);
        // The pending Intent is cleared at once, so a later init does not replay the same
        // invitation.
        Intent invitationIntent = GameSettings.getInstance().getPendingIntent();
        GameSettings.getInstance().setPendingIntent(null);
        ArrayList<String> invitees = invitationIntent.getStringArrayListExtra("players");
        int invitees_size = invitees.size();
        org.andengine.f.e.a_2.c(TAG, "Invitees size: " + invitees_size);
        org.andengine.f.e.a_2.c(TAG, "*** min_automatch_players = "
                + invitationIntent.getIntExtra("min_automatch_players", 0) + ", max_automatch_players = "
                + invitationIntent.getIntExtra("max_automatch_players", 0));
        Bundle criteria = RoomConfig.createAutoMatchCriteria(3 - invitees_size, 3 - invitees_size, 0);
        RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
        roomConfigBuilder.addPlayersToInvite(invitees);
        roomConfigBuilder.setMessageReceivedListener(this);
        roomConfigBuilder.setRoomStatusUpdateListener(this);
        if (criteria != null) {
            roomConfigBuilder.setAutoMatchCriteria(criteria);
        }
        keepScreenOn();
        Games.RealTimeMultiplayer.create(googlePlayManager.getClient(),
                roomConfigBuilder.build());
        org.andengine.f.e.a_2.c(TAG, "StartInvitationGame end");
    }

    /**
     * Joins a room by invitation id. The pending id is cleared first, and the wait estimate labels
     * are hidden.
     */
    void acceptInvitation(String inv) {
        org.andengine.f.e.a_2.c(TAG, "Accepting invitation: " + inv);
        GameSettings.getInstance().setPendingMessage(null);
        org.andengine.f.e.a_2.c(TAG,
                "setting invitation accepted to null after accepting it. getInvitationAccepted = "
                        + GameSettings.getInstance().getPendingMessage());
        estimateLabel.e(false);
        timeLabel.e(false);
        secondsLabel.e(false);
        createLocalPlayer();
        RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
        roomConfigBuilder.setInvitationIdToAccept(inv)
                .setMessageReceivedListener(this)
                .setRoomStatusUpdateListener(this);
        keepScreenOn();
        Games.RealTimeMultiplayer.join(googlePlayManager.getClient(),
                roomConfigBuilder.build());
    }

    /**
     * Builds the local racer from the saved bet string: its first two characters are the character
     * id and the rest are space-separated garment ids, so "03 5 12" gives character 3 with
     * garments 5 and 12. The nick, Elo box and rank badge go at x 250, the first seat. The
     * Character is named "666" until onRoomCreated sets the participant id.
     */
    private void createLocalPlayer() {
        org.andengine.f.e.a_2.e(TAG, "Empezamos a crearnos a nosotros mismos");
        String nick = GameSettings.getInstance().getNickTag();
        org.andengine.c.h.b_2 waitingNickLabel = new org.andengine.c.h.b_2(250, 200, resourcesManager.bnMachineFont, nick, nick.length(), new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), vertexBufferObjectManager);
        waitingNickLabel.p(0.7f);
        waitingObjects.add(waitingNickLabel);
        org.andengine.c.d.e box1 = new org.andengine.c.d.e(250, 160, 99,
                38, vertexBufferObjectManager);
        org.andengine.c.d.e box2 = new org.andengine.c.d.e(250, 160, 95,
                34, vertexBufferObjectManager);
        box1.a(0, 0, 0);
        box2.a(0.13f, 0.48f, 0.91f);
        waitingObjects.add(box1);
        waitingObjects.add(box2);
        org.andengine.c.h.b_2 waitingEloLabel = new org.andengine.c.h.b_2(250
                - 18, 160, resourcesManager.bnMachineFont, playerElo + "", 5, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
                vertexBufferObjectManager);
        waitingEloLabel.p(0.65f);
        org.andengine.c.g.j logoElo2 = new org.andengine.c.g.j(
                250 + 25, waitingEloLabel.K(),
                rankBadge(playerElo).l().a(), vertexBufferObjectManager);
        waitingObjects.add(waitingEloLabel);
        waitingObjects.add(logoElo2);
        int characterId = Integer.parseInt(GameSettings.getInstance().getRpsBet().substring(0, 2).trim());
        playerSprite = new FinishLineSprite(this, 250, 240, ((ActorSprite) CharacterManager.getInstance(activity).getCharacters().get(characterId)).getSprite().s().q(), vertexBufferObjectManager);
        localPlayer = new com.cylazo.loonyrun.Character("666", nick, playerSprite, Integer.parseInt(GameSettings.getInstance().getRpsBet().substring(0, 2).trim()));
        localPlayer.vibrate(IDLE_DURATIONS, IDLE_FRAMES[0],
                IDLE_FRAMES[1], true);
        addGarments(localPlayer, GameSettings.getInstance().getRpsBet()
                .substring(2));
        scene.f(5).d(playerSprite);
        scene.f(5).d(waitingNickLabel);
        scene.f(5).d(box1);
        scene.f(5).d(box2);
        scene.f(5).d(waitingEloLabel);
        if (!logoElo2.E()) {
            scene.f(5).d(logoElo2);
        }
        org.andengine.f.e.a_2.e(TAG, "Creados y vestidos");
    }

    /**
     * Maps an Elo to one of thirteen medal regions, tested from the top: 2400 and above gets
     * diamondMedal1, below 250 gets cardboardMedal. Example: 1700 fails every test down to 1650
     * and gets goldMedal3Region. A new sprite whose E() check is false is also passed to
     * scene.f(0).d, and the sprite is returned so callers can read l().a().
     */
    org.andengine.c.g.j rankBadge(int elo) {
        org.andengine.c.g.j RANK_LOGO = new org.andengine.c.g.j(0, 0, resourcesManager.cardboardMedalRegion, vertexBufferObjectManager);
        org.andengine.c.g.j logoElo;
        if (elo >= 2400) {
            logoElo = new org.andengine.c.g.j(RANK_LOGO.J(), RANK_LOGO.K(), resourcesManager.diamondMedal1Region, vertexBufferObjectManager);
            if (!logoElo.E()) {
                scene.f(0).d(logoElo);
            }
        } else if (elo >= 2300) {
            logoElo = new org.andengine.c.g.j(RANK_LOGO.J(), RANK_LOGO.K(), resourcesManager.diamondMedal2Region, vertexBufferObjectManager);
            if (!logoElo.E()) {
                scene.f(0).d(logoElo);
            }
        } else if (elo >= 2200) {
            logoElo = new org.andengine.c.g.j(RANK_LOGO.J(), RANK_LOGO.K(), resourcesManager.diamondMedal3Region, vertexBufferObjectManager);
            if (!logoElo.E()) {
                scene.f(0).d(logoElo);
            }
        } else if (elo >= 2100) {
            logoElo = new org.andengine.c.g.j(RANK_LOGO.J(), RANK_LOGO.K(), resourcesManager.goldMedal1Region, vertexBufferObjectManager);
            if (!logoElo.E()) {
                scene.f(0).d(logoElo);
            }
        } else if (elo >= 1850) {
            logoElo = new org.andengine.c.g.j(RANK_LOGO.J(), RANK_LOGO.K(), resourcesManager.goldMedal2Region, vertexBufferObjectManager);
            if (!logoElo.E()) {
                scene.f(0).d(logoElo);
            }
        } else if (elo >= 1650) {
            logoElo = new org.andengine.c.g.j(RANK_LOGO.J(), RANK_LOGO.K(), resourcesManager.goldMedal3Region, vertexBufferObjectManager);
            if (!logoElo.E()) {
                scene.f(0).d(logoElo);
            }
        } else if (elo >= 1400) {
            logoElo = new org.andengine.c.g.j(RANK_LOGO.J(), RANK_LOGO.K(), resourcesManager.silverMedal1Region, vertexBufferObjectManager);
            if (!logoElo.E()) {
                scene.f(0).d(logoElo);
            }
        } else if (elo >= 1150) {
            logoElo = new org.andengine.c.g.j(RANK_LOGO.J(), RANK_LOGO.K(), resourcesManager.silverMedal2Region, vertexBufferObjectManager);
            if (!logoElo.E()) {
                scene.f(0).d(logoElo);
            }
        } else if (elo >= 950) {
            logoElo = new org.andengine.c.g.j(RANK_LOGO.J(), RANK_LOGO.K(), resourcesManager.silverMedal3Region, vertexBufferObjectManager);
            if (!logoElo.E()) {
                scene.f(0).d(logoElo);
            }
        } else if (elo >= 700) {
            logoElo = new org.andengine.c.g.j(RANK_LOGO.J(), RANK_LOGO.K(), resourcesManager.bronzeMedal1Region, vertexBufferObjectManager);
            if (!logoElo.E()) {
                scene.f(0).d(logoElo);
            }
        } else if (elo >= 450) {
            logoElo = new org.andengine.c.g.j(RANK_LOGO.J(), RANK_LOGO.K(), resourcesManager.bronzeMedal2Region, vertexBufferObjectManager);
            if (!logoElo.E()) {
                scene.f(0).d(logoElo);
            }
        } else if (elo >= 250) {
            logoElo = new org.andengine.c.g.j(RANK_LOGO.J(), RANK_LOGO.K(), resourcesManager.bronzeMedal3Region, vertexBufferObjectManager);
            if (!logoElo.E()) {
                scene.f(0).d(logoElo);
            }
        } else {
            logoElo = new org.andengine.c.g.j(RANK_LOGO.J(), RANK_LOGO.K(), resourcesManager.cardboardMedalRegion, vertexBufferObjectManager);
            if (!logoElo.E()) {
                scene.f(0).d(logoElo);
            }
        }
        return logoElo;
    }

    /**
     * Ends a race from any state: hides the ad, calls engine.v(), clears the dirty flag, puts the
     * controls away, stops the music and lets the screen turn off. Controls or music that do not
     * exist yet only log a NullPointerException. In practice it marks each AI racer finished. It
     * may then apply the leave penalty, and it finally leaves the room and clears roomId, so a
     * second call does not leave again.
     */
    void abandonRace() {
        org.andengine.f.e.a_2.c(TAG, "Leaving room.");
        AdBanner.hide();
        engine.v();
        GameSettings.getInstance().setDirty(false);
        try {
            jumpButton.h(true);
            joystick.h(true);
            jumpButton.a(-500f, -500f);
            joystick.a(-500f, -500f);
        } catch (NullPointerException e) {
            org.andengine.f.e.a_2.i(TAG, "Aún no se habían creado los controles, así que no los podemos eliminar");
        }
        try {
            resourcesManager.gameMusic.k();
        } catch (org.andengine.a.b.a.b_2 lbe) {
            org.andengine.f.e.a_2.e(TAG, lbe);
        } catch (NullPointerException npe) {
            org.andengine.f.e.a_2.e(TAG, npe);
        }
        allowScreenOff();
        if (practiceMode) {
            ((Aplicacion) activity.getApplication()).getTracker().send(
                    new HitBuilders.EventBuilder()
                            .setCategory("Acciones")
                            .setAction("Practica_Finalizada").build());
            // engine.v() is called once per AI slot, and any exception from it is logged.
            for (int i = 0; i < 3; i++) {
                if (aiPlayers[i] != null) {
                    aiPlayers[i].finished = true;
                }
                try {
                    engine.v();
                } catch (Exception e) {
                    org.andengine.f.e.a_2.e(TAG, e);
                }
            }
        }
        // The leave penalty applies only if the map had loaded, at least one other map-loaded
        // report had come in, and the local player had not finished. The Elo change is the
        // eloNewRating result for a score of 0, cut to a quarter in practice by integer division,
        // then clamped at 0. Example: a change of -22 becomes -5 in practice.
        if (raceStarted && mapLoadedCount > 1 && finishedRacers != null && !finishedRacers.contains(localPlayer)) {
            int newElo = GameMath.eloNewRating(playerElo, expectedResult, 0) - playerElo;
            if (practiceMode) {
                newElo /= 4;
            }
            newElo += playerElo;
            if (newElo < 0) {
                newElo = 0;
            }
            GameSettings.getInstance().getRankSave().setElo(newElo);
            org.andengine.f.e.a_2.e(TAG, "Al abandonar la partida se nos penaliza. Nuestra nueva ELO es " + newElo);
        }
        if (roomId != null) {
            Games.RealTimeMultiplayer.leave(googlePlayManager.getClient(), this, roomId);
            roomId = null;
        }
    }

    /**
     * Records room id, participant list and own participant id, then creates a Character for every
     * other participant not yet in players. The logging loop before that reads the participant
     * list from the previous update.
     */
    @Override
    public void onConnectedToRoom(Room room) {
        org.andengine.f.e.a_2.c(TAG, "onConnectedToRoom.");
        Iterator<Participant> itr = participants.iterator();
        while (itr.hasNext()) {
            org.andengine.f.e.a_2.c(TAG, "Lista de participants. id :"
                    + itr.next().getParticipantId());
        }
        roomId = room.getRoomId();
        participants = room.getParticipants();
        myParticipantId = room.getParticipantId(Games.Players.getCurrentPlayerId(googlePlayManager.getClient()));
        for (Participant p : room.getParticipants()) {
            if (!p.getParticipantId().equals(myParticipantId) && !players.containsKey(p.getParticipantId())) {
                addPlayer(p.getParticipantId());
            }
        }
        org.andengine.f.e.a_2.c(TAG, "Room ID: " + roomId);
        org.andengine.f.e.a_2.c(TAG, "My ID " + myParticipantId);
        org.andengine.f.e.a_2.c(TAG, "<< CONNECTED TO ROOM>>");
    }

    /**
     * Only logs.
     */
    @Override
    public void onLeftRoom(int statusCode, String roomId) {
        org.andengine.f.e.a_2.c(TAG, "onLeftRoom, code " + statusCode);
    }

    /**
     * Always abandons first. If the local racer had not finished, the race had started, exactly
     * one peer is still in players and nobody finished, it shows the everyone-left message, adds
     * 30 to the score and saves eloNewRating for a score of mapLoadedCount - 1, raised to
     * playerElo + 1 if lower: 1200 with a computed 1190 saves 1201.
     */
    @Override
    public void onDisconnectedFromRoom(Room room) {
        org.andengine.f.e.a_2.c(TAG, "onDisconnectedFromRoom");
        abandonRace();
        if (finishedRacers == null || !finishedRacers.contains(localPlayer)) {
            if (raceStarted && players.size() == 1 && finishedRacers.size() == 0) {
                showErrorDialog(activity.getString(R.string.error_everyone_left));
                int newElo = GameMath.eloNewRating(playerElo, expectedResult, mapLoadedCount - 1);
                if (newElo < playerElo) {
                    newElo = playerElo + 1;
                }
                GameSettings.getInstance().addScore(30);
                org.andengine.f.e.a_2.e(TAG, "Se han ido los demás jugadores, así que has ganado. Nuestra nueva ELO es " + newElo);
                GameSettings.getInstance().getRankSave().setElo(newElo);
            } else if (raceStarted && players.size() == 1 && finishedRacers.size() > 0) {
                org.andengine.f.e.a_2.e(TAG, "Se han ido los demás jugadores, " + finishedRacers.size() + " ya habían cruzado la meta.");
            } else {
                showErrorDialog(activity.getString(R.string.error_disconnected));
            }
        }
    }

    /**
     * Builds a fresh HUD holding one OK-only ConfirmDialog at 400, 240 whose listener,
     * MainMenuNavigator, receives this scene, and passes that HUD to camera.a.
     */
    void showErrorDialog(String message) {
        org.andengine.b.a.a.a_2 hud = new org.andengine.b.a.a.a_2();
        ConfirmDialog errorDialog = new ConfirmDialog(400, 240, hud, activity, vertexBufferObjectManager);
        hud.d(errorDialog);
        errorDialog.setMessage(message);
        errorDialog.setOkMode(true);
        errorDialog.setListener(new MainMenuNavigator(this));
        camera.a(hud);
    }

    /**
     * A room that finishes creating after practice has begun is left at once. On success the own
     * participant id and room id are stored, and the local Character is named with the participant
     * id.
     */
    @Override
    public void onRoomCreated(int statusCode, Room room) {
        org.andengine.f.e.a_2.c(TAG, "onRoomCreated(" + statusCode + ", " + room + ")");
        if (practiceMode) {
            org.andengine.f.e.a_2.c(TAG, "Como hemos entrado en el modo práctica, cerramos la room");
            leaveRealTimeRoom();
        } else if (statusCode != GamesStatusCodes.STATUS_OK) {
            org.andengine.f.e.a_2.i(TAG, "*** Error: onRoomCreated, status " + statusCode);
            showErrorDialog(activity.getString(R.string.error_creating));
        } else {
            myParticipantId = room.getParticipantId(Games.Players.getCurrentPlayerId(googlePlayManager.getClient()));
            roomId = room.getRoomId();
            org.andengine.f.e.a_2.e(TAG, "Room ID: " + roomId);
            localPlayer.setName(myParticipantId);
        }
    }

    /**
     * Called once the room is fully connected. In a normal room it refreshes the room, sending
     * info to every peer, and then runs startCountdown.
     */
    @Override
    public void onRoomConnected(int statusCode, Room room) {
        org.andengine.f.e.a_2.c(TAG, "onRoomConnected(" + statusCode + ", " + room + ")");
        if (practiceMode) {
            org.andengine.f.e.a_2.c(TAG, "Modo práctica, cerramos la room");
            leaveRealTimeRoom();
        } else if (statusCode != GamesStatusCodes.STATUS_OK) {
            org.andengine.f.e.a_2.i(TAG, "*** Error: onRoomConnected, status " + statusCode);
            showErrorDialog(activity.getString(R.string.error_disconnected));
        } else {
            updateRoom(room, true);
            startCountdown();
        }
    }

    /**
     * Plays the room-complete sound, waits in 100 ms steps until scene.am() reaches 6, resends
     * info to peers, swaps the wait labels for a loading label and queues LevelReloadHandler. The
     * wait blocks whichever thread delivered onRoomConnected.
     */
    private void startCountdown() {
        resourcesManager.roomCompleteSound.j();
        while (scene.am() < 6) {
            try {
                synchronized (this) {
                    wait(100);
                }
            } catch (InterruptedException e) {
                org.andengine.f.e.a_2.e(TAG, e);
            }
        }
        ((Aplicacion) activity.getApplication()).getTracker().send(
                new HitBuilders.EventBuilder()
                        .setCategory("Acciones")
                        .setAction("4players").build());
        Iterator it = players.entrySet().iterator();
        Map.Entry pairs;
        while (it.hasNext()) {
            pairs = (Map.Entry) it.next();
            String p = (String) pairs.getKey();
            // Every peer gets our info again along with a '?' request for theirs, so details lost
            // during matchmaking are resent before the race. HintScheduler runs for that
            // peer after 3 s.
            if (!p.equals(myParticipantId)) {
                // addPlayer returns at once for an id already in players, and every id here comes
                // from players, so only sendInfoTo, the '?' request and the HintScheduler timer
                // take effect.
                if (!((Character) players.get(p)).getSprite().E()) {
                    addPlayer(p);
                    org.andengine.f.e.a_2.c(TAG,
                            "updateRoom - Mando mi información de nuevo, antes de empezar la carrera, a "
                                    + p);
                    sendInfoTo(p);
                    sendTo('?', 0, 0, 0, p);
                    engine.a(new org.andengine.b.b.d.b_2(3, new HintScheduler(this, p)));
                }
            }
        }
        waitingExitButton.h(true);
        waitingLabel.e(false);
        timeLabel.e(false);
        estimateLabel.e(false);
        secondsLabel.e(false);
        waitingLabel.h(true);
        timeLabel.h(true);
        estimateLabel.h(true);
        secondsLabel.h(true);
        org.andengine.c.h.b_2 loading = new org.andengine.c.h.b_2(400, 225 + 125, resourcesManager.bnMachineFont, activity.getString(R.string.loading),
                activity.getString(R.string.loading).length(),
                new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
                vertexBufferObjectManager);
        scene.f(0).d(loading);
        waitingObjects.add(loading);
        // LevelReloadHandler runs 3.5 s after the loading label appears.
        engine.a(new org.andengine.b.b.d.b_2(3.5f, new LevelReloadHandler(this)));
    }

    /**
     * Only failures are handled here; a successful join continues through the other room
     * callbacks.
     */
    @Override
    public void onJoinedRoom(int statusCode, Room room) {
        org.andengine.f.e.a_2.c(TAG, "onJoinedRoom(" + statusCode + ", " + room + ")");
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            org.andengine.f.e.a_2.i(TAG, "*** Error: onJoinedRoom, status " + statusCode);
            showErrorDialog(activity.getString(R.string.error_disconnected));
        }
    }

    /**
     * A decline ends the match only before the map has loaded: the error dialog is shown and the
     * race is abandoned.
     */
    @Override
    public void onPeerDeclined(Room room, List peers) {
        org.andengine.f.e.a_2.c(TAG, "onPeerDeclined");
        updateRoom(room, false);
        if (!raceStarted) {
            showErrorDialog(activity.getString(R.string.error_declined));
            abandonRace();
        }
    }

    @Override
    public void onPeerInvitedToRoom(Room room, List peers) {
        org.andengine.f.e.a_2.c(TAG, "onPeerInvitedToRoom");
        updateRoom(room, true);
    }

    /**
     * A lost peer-to-peer link is handled like a peer leaving the room.
     */
    @Override
    public void onP2PDisconnected(String participantId) {
        org.andengine.f.e.a_2.c(TAG, "onP2PDisconnected. Yo soy " + myParticipantId
                + ", se ha ido " + participantId);
        removePeer(participantId);
    }

    @Override
    public void onP2PConnected(String participantId) {
        org.andengine.f.e.a_2.c(TAG, "onP2PConnected, participant connected: " + participantId);
    }

    /**
     * The room is refreshed first, then each joined id other than our own is added.
     */
    @Override
    public void onPeerJoined(Room room, List peers) {
        org.andengine.f.e.a_2.c(TAG, "onPeerJoined");
        updateRoom(room, true);
        Iterator<String> it = peers.iterator();
        while (it.hasNext()) {
            String p = it.next();
            org.andengine.f.e.a_2.c(TAG, "Peer joined: " + p);
            if (!p.equals(myParticipantId)) {
                addPlayer(p);
            }
        }
    }

    /**
     * Each departed id is removed before the room is refreshed with joined false, so nobody is
     * re-added or sent info again.
     */
    @Override
    public void onPeerLeft(Room room, List peers) {
        org.andengine.f.e.a_2.c(TAG, "onPeerLeft");
        for (int i = 0; i < peers.size(); i++) {
            org.andengine.f.e.a_2.c(TAG, "peer who left: " + peers.get(i));
            removePeer((String) peers.get(i));
        }
        updateRoom(room, false);
    }

    /**
     * Removes a peer. If its Elo had arrived (slot 0 or more) and it had not started racing, its
     * expected-score term is taken back out. Unless it had finished, its sprite gets a(-2500f,
     * -2500f) and its marker a(-2000f, -2000f). A NullPointerException, such as for an id not in
     * players, is logged and skips the rest of this block.
     */
    private void removePeer(String participant) {
        try {
            if (((Character) players.get(participant)).getSlot() >= 0 && !((Character) players.get(participant)).isRaceStarted()) {
                float add = GameMath.eloExpectedScore(playerElo, ((Character) players.get(participant)).getSlot());
                expectedResult -= add;
                org.andengine.f.e.a_2.c(TAG, "Como se marcha antes de empezar la carrera, nuestro nuevo resultado esperado es " + expectedResult);
            }
            int number = ((Character) players.get(participant)).getSpeed();
            if (!finishedRacers.contains(players.get(participant))) {
                ((Character) players.get(participant)).getSprite().a(-2500f, -2500f);
                playerMarkers[number].a(-2000f, -2000f);
            }
            players.remove(participant);
            org.andengine.f.e.a_2.c(TAG, "Borramos al jugador con participantID: " + participant);
            // A departing leader's role passes to the lowest remaining number. Example: numbers 1
            // (leaving), 2 and 3 for peers and 4 locally leave the lowest of 4, 2 and 3, so 2
            // leads.
            if (number == leaderId) {
                Iterator it = players.entrySet().iterator();
                int newLeaderId = localPlayer.getSpeed();
                while (it.hasNext()) {
                    Map.Entry pairs = (Map.Entry) it.next();
                    int id = ((Character) pairs.getValue()).getSpeed();
                    if (id < newLeaderId) {
                        newLeaderId = id;
                    }
                }
                leaderId = newLeaderId;
                org.andengine.f.e.a_2.c(TAG, "Como era el jefe, lo reasignamos al jugador " + newLeaderId + " (yo soy el jugador número " + localPlayer.getSpeed() + ")");
            }
            // dismiss true does not count a load, but the target players.size() + 1 has just
            // dropped: if three of four racers had reported and the fourth leaves, 3 >= 3 lets the
            // leader start the ping round.
            if (!raceRunning) {
                onPlayerMapLoaded(true);
            }
        } catch (NullPointerException e) {
            org.andengine.f.e.a_2.e(TAG, e);
        }
        // raceStarted stays false until this client's map loads, so any departure in the waiting
        // room or while loading shows the error, cancels the match and sets leftBeforeStart, which
        // makes a later loadMap abandon.
        if (!raceStarted) {
            showErrorDialog(activity.getString(R.string.error_left_before_start));
            ((Aplicacion) activity.getApplication()).getTracker().send(
                    new HitBuilders.EventBuilder()
                            .setCategory("Acciones")
                            .setAction("Race_Cancelled").build());
            abandonRace();
            leftBeforeStart = true;
        }
    }

    @Override
    public void onRoomAutoMatching(Room room) {
        org.andengine.f.e.a_2.c(TAG, "onRoomAutoMatching");
        updateRoom(room, true);
    }

    @Override
    public void onRoomConnecting(Room room) {
        org.andengine.f.e.a_2.c(TAG, "onRoomConnecting");
        updateRoom(room, true);
    }

    @Override
    public void onPeersConnected(Room room, List peers) {
        org.andengine.f.e.a_2.c(TAG, "onPeersConnected");
        updateRoom(room, true);
    }

    @Override
    public void onPeersDisconnected(Room room, List peers) {
        org.andengine.f.e.a_2.c(TAG, "onPeersDisconnected");
        for (int i = 0; i < peers.size(); i++) {
            org.andengine.f.e.a_2.c(TAG, "peer who disconnected: "
                    + (String) peers.get(i));
        }
        updateRoom(room, false);
    }

    /**
     * Refreshes room id, own id and participants from room when one is given. With joined true
     * every other participant goes to addPlayer, which skips known ids, and then to sendInfoTo,
     * which sends garments, nick and Elo again on every call; with joined false nothing is sent.
     */
    void updateRoom(Room room, boolean joined) {
        org.andengine.f.e.a_2.c(TAG, "updating room...");
        if (room != null) {
            roomId = room.getRoomId();
            myParticipantId = room.getParticipantId(Games.Players.getCurrentPlayerId(googlePlayManager.getClient()));
            participants = room.getParticipants();
            org.andengine.f.e.a_2.c(TAG, "participants size: " + participants.size());
            if (joined) {
                for (Participant p : (ArrayList<Participant>) participants) {
                    String pId = p.getParticipantId();
                    if (!pId.equals(myParticipantId)) {
                        addPlayer(pId);
                        sendInfoTo(pId);
                    }
                }
            }
        }
        if (participants != null) {
            Iterator<Participant> itr = participants.iterator();
            while (itr.hasNext()) {
                String ppid = itr.next().getParticipantId();
                org.andengine.f.e.a_2.c(TAG, "participant id :" + ppid);
            }
        } else {
            org.andengine.f.e.a_2.c(TAG, "updateRoom mParticipants is NULL");
        }
    }

    /**
     * Numbers the racers so every client agrees without another message: each racer's number grows
     * by one for each other racer whose participant id sorts after its own by String.compareTo.
     * With ids A < B < C < D the offsets are 3, 2, 1 and 0. The racer whose number is 1 picks the
     * map.
     */
    void assignPlayerOrder() {
        finishedRacers = new ArrayList();
        racerPositionComparator = new RacerPositionComparator(this);
        Iterator it = players.entrySet().iterator();
        Map.Entry pairs;
        while (it.hasNext()) {
            pairs = (Map.Entry) it.next();
            if (myParticipantId.compareTo((String) pairs.getKey()) < 0) {
                localPlayer.setSpeed(localPlayer.getSpeed() + 1);
            }
        }
        org.andengine.f.e.a_2.e(TAG,
                "Vamos a ordenar a los jugadores restantes. Cantidad de jugadores restantes: "
                        + players.size());
        it = players.entrySet().iterator();
        while (it.hasNext()) {
            pairs = (Map.Entry) it.next();
            Character p = (Character) pairs.getValue();
            Iterator it2 = players.entrySet().iterator();
            if (p.getName().compareTo(myParticipantId) < 0) {
                p.setSpeed(p.getSpeed() + 1);
            }
            while (it2.hasNext()) {
                Map.Entry pairs2 = (Map.Entry) it2.next();
                String otherId = (String) pairs2.getKey();
                if (!otherId.equals(p.getName())) {
                    if (p.getName().compareTo(otherId) < 0) {
                        p.setSpeed(p.getSpeed() + 1);
                    }
                }
            }
        }
        // In practice the leader's number is replaced by (int)(random × 4 + 1), 1 to 4, and each
        // other number gets an AI spawner. The map id is (int)(random × 6) + 1, 1 to 6. '7' sends
        // it to peers; in practice broadcast sends nothing, and DelayedActionHandler gets the id
        // after 3 s.
        if (localPlayer.getSpeed() == 1) {
            if (practiceMode) {
                localPlayer.setSpeed((int) (Math.random() * 4 + 1));
                for (int i = 1; i < 5; i++) {
                    if (i != localPlayer.getSpeed()) {
                        scheduleAiSpawn(i);
                    }
                }
            }
            org.andengine.f.e.a_2.e(TAG,
                    "Soy el jefe. Mando cargar el mapa a los demás y cargo el mío");
            int chosenMap = (int) (Math.random() * 6) + 1;
            broadcast('7', chosenMap, 0, 0);
            if (practiceMode) {
                engine.a(new org.andengine.b.b.d.b_2(3, new DelayedActionHandler(this, chosenMap)));
            } else {
                loadMap(chosenMap);
            }
        }
        org.andengine.f.e.a_2.e(TAG, "Soy el jugador número " + localPlayer.getSpeed());
        // Every client, leader or not, queues RaceUpdateHandler with 0.05 and keeps the timer in
        // lobbyTimer.
        lobbyTimer = new org.andengine.b.b.d.b_2(
                0.05f, new RaceUpdateHandler(this));
        engine.a(lobbyTimer);
    }

    /**
     * Posts BodyRemovalTask through activity.a.
     */
    protected void scheduleBodyRemoval() {
        activity.a(
                new BodyRemovalTask(this));
    }

    /**
     * Starts this client's race: marks the local racer and every peer as started, which removePeer
     * checks, counts the play and adds an indicator with two repeating modifiers above the local
     * sprite. It moves the body to its start slot and shows a "3" label driven by
     * CountdownTwoModifier. Peers run it when '2' arrives.
     */
    final void startRace() {
        org.andengine.f.e.a_2.e(TAG, "Starting RACE!");
        GameSettings.getInstance().incrementPlayCount();
        raceRunning = true;
        localPlayer.setRaceStarted(true);
        org.andengine.f.e.a_2.e(TAG, "Nos marcamos como que hemos empezado la carrera");
        Iterator it = players.entrySet().iterator();
        Map.Entry pairs;
        while (it.hasNext()) {
            pairs = (Map.Entry) it.next();
            Character racer = (Character) pairs.getValue();
            racer.setRaceStarted(true);
            org.andengine.f.e.a_2.e(TAG, "Marcamos como que ha empezado la carrera a "
                    + racer.getLabel() + " (" + racer.getName() + ")");
        }
        ((Aplicacion) activity.getApplication()).getTracker().send(
                new HitBuilders.EventBuilder()
                        .setCategory("Acciones")
                        .setAction("Race_Start")
                        .setLabel("Race_Start_ELO").setValue(playerElo)
                        .build());
        countdownSprite = new org.andengine.c.g.j(
                playerSprite.L() / 2,
                playerSprite.O() + 16,
                resourcesManager.playerIndicatorRegion, vertexBufferObjectManager);
        countdownSprite.a(770, 771);
        playerSprite.d(countdownSprite);
        countdownSprite
                .a(new org.andengine.c.b.t(new org.andengine.c.b.al(
                        new org.andengine.c.b.a_2(0.25f, 1, 0), new org.andengine.c.b.a_2(0.25f,
                        0, 1)), 10));
        countdownSprite
                .a(new org.andengine.c.b.t(new org.andengine.c.b.al(new org.andengine.c.b.ak(0.75f, 0.8f, 1.2f, 1.2f, 0.8f), new org.andengine.c.b.ak(0.75f, 1.2f, 0.8f, 0.8f, 1.2f))));
        // Player number n uses startPositions[n - 1], and pixels are divided by 32 for the body:
        // (320, 96) becomes (10, 3). A slot the map did not define stays null, and the body is
        // left where it is.
        Vector2 startPosition = startPositions[localPlayer.getSpeed() - 1];
        if (startPosition != null) {
            playerBody.setTransform(startPosition.x / 32f, startPosition.y / 32f, 0);
        }
        try {
            resourcesManager.countdownASound.j();
        } catch (NullPointerException npe) {
            org.andengine.f.e.a_2.e(TAG, npe);
        }
        org.andengine.c.h.b_2 countDownText = new org.andengine.c.h.b_2(400, 240,
                resourcesManager.bnMachineFont, "3", 1, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
                vertexBufferObjectManager);
        hud.d(countDownText);
        countDownText.a(
                new org.andengine.c.b.a_2(1f, 1f, 0));
        countDownText
                .a(new CountdownTwoModifier(this, 1f, 1f, 3f));
    }

    /**
     * Queues AiPlayerSpawner for player number i.
     */
    protected void scheduleAiSpawn(int i) {
        engine.a(new AiPlayerSpawner(this, i));
    }

    /**
     * This is a '7'-free zero payload carrying only the 'x' code. The receiver's 'x' branch calls
     * killPlayer.
     */
    protected void sendKill(String participantId) {
        ByteBuffer buf = ByteBuffer.allocate(14);
        buf.putChar('x');
        buf.putInt(2, 0);
        buf.putFloat(6, 0);
        buf.putFloat(10, 0);
        for (Participant p : (ArrayList<Participant>) participants) {
            if (p.getParticipantId().equals(participantId)) {
                if (p.isConnectedToRoom()) {
                    Games.RealTimeMultiplayer.sendReliableMessage(googlePlayManager.getClient(), null, buf.array(), roomId, participantId);
                    break;
                }
            }
        }
    }

    /**
     * Packs the standard 14-byte record and sends it reliably to one participant, but only if that
     * id is in participants and connected; otherwise nothing is sent and no error is raised.
     * Example: 'i' with 1500 fills bytes 0-1 with 'i', 2-5 with 1500 and 6-13 with two zero
     * floats.
     */
    void sendTo(char code, int intVal, float floatX, float floatY, String participantId) {
        ByteBuffer buf = ByteBuffer.allocate(14);
        buf.putChar(code);
        buf.putInt(2, intVal);
        buf.putFloat(6, floatX);
        buf.putFloat(10, floatY);
        for (Participant p : (ArrayList<Participant>) participants) {
            if (p.getParticipantId().equals(participantId)) {
                if (p.isConnectedToRoom()) {
                    Games.RealTimeMultiplayer.sendReliableMessage(googlePlayManager.getClient(), null, buf.array(), roomId, participantId);
                    break;
                }
            }
        }
    }

    /**
     * Dispatches each peer message on its code. For binary records the code is an ASCII char whose
     * first byte is 0, so the text copy of the array starts with U+0000 and the message falls to
     * the numeric branch. Text messages start with the ASCII code, which replaces the char read
     * from their first two bytes. Any exception in a handler is logged and the message dropped.
     */
    @Override
    public void onRealTimeMessageReceived(RealTimeMessage rtm) {
        try {
            byte[] buf = rtm.getMessageData();
            String sender = rtm.getSenderParticipantId();
            int value = 0;
            float floatX = 0;
            float floatY = 0;
            ByteBuffer buffer = ByteBuffer.wrap(buf);
            char source = buffer.getChar();
            String receivedInfo = new String(buffer.array());
            // '8' and '9' carry "8 " or "9 " plus the sender's bet string, and '4' carries "4 "
            // plus the nick, with only the code character removed.
            if (receivedInfo.charAt(0) == '9' || receivedInfo.charAt(0) == '8') {
                source = receivedInfo.charAt(0);
                // The code and the space after it are dropped, so the remainder is the bet string
                // as saved: the character id in its first two characters.
                receivedInfo = receivedInfo.substring(2);
                org.andengine.f.e.a_2.e(TAG, "ropa que me han mandado: " + receivedInfo + ", código: " + source + ", sender: " + sender);
            } else if (receivedInfo.charAt(0) == '4') {
                source = receivedInfo.charAt(0);
                receivedInfo = receivedInfo.substring(1);
                org.andengine.f.e.a_2.e(TAG, "Nick que me han mandado: " + receivedInfo + ", código: " + source + ", sender: " + sender);
            } else {
                // This is the fixed 14-byte layout written by sendTo, broadcast, sendKill and
                // sendPosition. The code char sits in bytes 0-1, the int at offset 2 and the two
                // floats at offsets 6 and 10, all in ByteBuffer's default big-endian order.
                value = buffer.getInt(2);
                floatX = buffer.getFloat(6);
                floatY = buffer.getFloat(10);
            }
            // Updates apply only after this client's map has loaded. The marker maps floatX like
            // the finish mark: 200 + 32 × floatX / mapWidth × 400, so floatX 100 on a 6400-wide
            // map gives 400, and a negative floatX sends the marker to -2000, -2000.
            // DelayedEffectSpawner gets the sprite and both floats through activity.a.
            if (source == 'd') {
                if (raceStarted && players != null && players.containsKey(sender)) {
                    Character p = (Character) players.get(sender);
                    org.andengine.c.g.a_2 sprite = p.getSprite();
                    if (floatX < 0) {
                        playerMarkers[p.getSpeed()].a(-2000f, -2000f);
                    } else {
                        float markerPos = SCREEN_WIDTH / 4 + 32f * floatX / mapWidth * SCREEN_WIDTH / 2;
                        playerMarkers[p.getSpeed()].a(markerPos, 65);
                    }
                    activity.a(new DelayedEffectSpawner(this, sprite, floatX, floatY));
                    // value is the sender's PlayerState ordinal; an out-of-range value throws and
                    // the catch drops the update. Each branch below first checks that the stored
                    // direction differs, so repeated updates in the same state do not restart the
                    // animation.
                    PlayerState newState = PlayerState.values()[value];
                    if (newState == PlayerState.DerechaAndando) {
                        p.setFlipped(false, false);
                    } else if (newState == PlayerState.IzquierdaAndando) {
                        p.setFlipped(true, false);
                    }
                    if (p.getDirection() != PlayerState.Muerto && newState == PlayerState.Muerto) {
                        p.setDirection(PlayerState.Muerto);
                        p.vibrate(DEAD_DURATIONS, DEAD_FRAMES[0],
                                DEAD_FRAMES[1], true);
                    } else if (p.getDirection() != PlayerState.Saltando && newState == PlayerState.Saltando) {
                        // Jumping and victory change the layer (9 and 20) through resetLayer and
                        // setLayer instead of starting a frame range.
                        p.resetLayer();
                        p.setLayer(9);
                        p.setDirection(PlayerState.Saltando);
                    } else if (p.getDirection() != PlayerState.Parado && newState == PlayerState.Parado) {
                        p.setDirection(PlayerState.Parado);
                        p.vibrate(IDLE_DURATIONS, IDLE_FRAMES[0],
                                IDLE_FRAMES[1], true);
                    } else if (p.getDirection() != PlayerState.DerechaAndando && newState == PlayerState.DerechaAndando) {
                        p.setDirection(PlayerState.DerechaAndando);
                        p.vibrate(RUN_DURATIONS, RUN_FRAMES[0],
                                RUN_FRAMES[1], true);
                    } else if (p.getDirection() != PlayerState.IzquierdaAndando && newState == PlayerState.IzquierdaAndando) {
                        p.setDirection(PlayerState.IzquierdaAndando);
                        p.vibrate(RUN_DURATIONS, RUN_FRAMES[0],
                                RUN_FRAMES[1], true);
                    } else if (p.getDirection() != PlayerState.Victoria && newState == PlayerState.Victoria) {
                        p.resetLayer();
                        p.setDirection(PlayerState.Victoria);
                        p.setLayer(20);
                    }
                }
            } else if (source == '?') {
                sendInfoTo(sender);
            } else if (source == '0') {
                sendTo('1', 0, 0, 0, sender);
            } else if (source == '1') {
                // Each reply's round trip is measured from the single pingSentAt. When the replies
                // reach players.size(), the average is capped at 1500 ms and turned into seconds:
                // replies of 200, 300 and 400 ms give 300 ms, then 0.3 s. '2' goes out and
                // RestartListener runs 0.15 s later.
                long ping = System.currentTimeMillis() - pingSentAt;
                pingTotal += ping;
                org.andengine.f.e.a_2.e(TAG, "ping = " + ping);
                int totalPlayers = players.size();
                pingCount++;
                if (pingCount >= totalPlayers) {
                    averagePing = (float) pingTotal / totalPlayers;
                    org.andengine.f.e.a_2.e(TAG, "ping medio = " + averagePing);
                    int MAX_PING = 1500;
                    if (averagePing > MAX_PING) {
                        averagePing = MAX_PING;
                    }
                    averagePing /= 1000f;
                    org.andengine.f.e.a_2.e(TAG, "ping medio final (segs) = " + averagePing);
                    broadcast('2', 0, 0, 0);
                    engine.a(new org.andengine.b.b.d.b_2(averagePing / 2, new RestartListener(this)));
                }
            } else if (source == '2') {
                // '2' from the leader starts the race on this client.
                startRace();
            } else if (source == '3') {
                ((Character) players.get(sender)).setDistance(floatX);
                finishedRacers.add((Character) players.get(sender));
            } else if (source == '4') {
                org.andengine.f.e.a_2.e(TAG,
                        "el jugador " + sender + " nos ha mandado su nick: "
                                + receivedInfo);
                // Only the first nick from a peer is kept and shown, at the sender sprite's J()
                // and y 200, like the local nick.
                if (((Character) players.get(sender)).getLabel() == null) {
                    ((Character) players.get(sender)).setLabel(receivedInfo);
                    org.andengine.f.e.a_2.e(TAG,
                            "Y se lo asignamos correctamente: " + receivedInfo);
                    org.andengine.c.h.b_2 waitingNickLabel2 = new org.andengine.c.h.b_2(
                            ((Character) players.get(sender)).getSprite().J(), 200, resourcesManager.bnMachineFont, receivedInfo,
                            receivedInfo.length(),
                            new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
                            vertexBufferObjectManager);
                    waitingNickLabel2.p(0.7f);
                    waitingObjects.add(waitingNickLabel2);
                    scene.f(0).d(waitingNickLabel2);
                }
            } else if (source == '5') {
                // The sender's stored label is shown at the sent coordinates on child 6.
                org.andengine.c.h.b_2 nameLabel = new org.andengine.c.h.b_2(floatX, floatY, resourcesManager.bnMachineFont,
                        ((Character) players.get(sender)).getLabel(), ((Character) players
                        .get(sender)).getLabel().length(),
                        new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
                        vertexBufferObjectManager);
                nameLabel.p(0.7f);
                scene.f(6).d(nameLabel);
            } else if (source == '6') {
                org.andengine.f.e.a_2.e(TAG,
                        "Alguien me informa de que ya ha cargado su mapa.");
                // A client that has finished loading counts toward the leader's threshold.
                onPlayerMapLoaded(false);
            } else if (source == '7') {
                // value holds the map id chosen by the leader.
                loadMap(value);
            } else if (source == '8') {
                Character p = (Character) players.get(sender);
                int characterId = Integer.parseInt(receivedInfo.substring(0, 2).trim());
                if (characterId != p.getLevel()) {
                    p.clearAccessories();
                    org.andengine.c.g.a_2 previousSprite = p.getSprite();
                    float legacyX = previousSprite.J();
                    float legacyY = previousSprite.K();
                    previousSprite.e(false);
                    previousSprite.h(true);
                    org.andengine.c.g.a_2 newSprite = new org.andengine.c.g.a_2(legacyX, legacyY, ((ActorSprite) CharacterManager.getInstance(activity).getCharacters().get(characterId)).getSprite().s().q(), vertexBufferObjectManager);
                    p = new Character(sender, p.getLabel(), newSprite, characterId, PlayerState.Parado);
                    players.put(sender, p);
                    if (!newSprite.E()) {
                        scene.f(4).d(newSprite);
                    }
                } else {
                    if (!p.getSprite().E()) {
                        scene.f(4).d(p.getSprite());
                    }
                }
                addGarments(p, receivedInfo.substring(2));
                sendInfoTo(sender);
            } else if (source == '9') {
                Character p = (Character) players.get(sender);
                int characterId = Integer.parseInt(receivedInfo.substring(0, 2).trim());
                if (characterId != p.getLevel()) {
                    p.clearAccessories();
                    org.andengine.c.g.a_2 previousSprite = p.getSprite();
                    float legacyX = previousSprite.J();
                    float legacyY = previousSprite.K();
                    previousSprite.e(false);
                    previousSprite.h(true);
                    org.andengine.c.g.a_2 newSprite = new org.andengine.c.g.a_2(legacyX, legacyY, ((ActorSprite) CharacterManager.getInstance(activity).getCharacters().get(characterId)).getSprite().s().q(), vertexBufferObjectManager);
                    p = new Character(sender, p.getLabel(), newSprite, characterId, PlayerState.Parado);
                    players.put(sender, p);
                    if (!newSprite.E()) {
                        scene.f(4).d(newSprite);
                    }
                } else {
                    if (!p.getSprite().E()) {
                        scene.f(4).d(p.getSprite());
                    }
                }
                addGarments(p, receivedInfo.substring(2));
            } else if (source == 'i') {
                // A peer's Elo is applied once: getSlot() below 0 means it has not yet arrived.
                // Its expected score is added to expectedResult and the Elo is stored as the slot
                // and shown with a box and badge under the peer's sprite; later copies are
                // ignored, so the sum counts each peer once.
                if (((Character) players.get(sender)).getSlot() < 0) {
                    float add = GameMath.eloExpectedScore(playerElo, value);
                    expectedResult += add;
                    org.andengine.f.e.a_2.e(TAG, "El jugador con id " + sender + " tiene una ELO de " + value + ", mi elo = " + playerElo + ", resultado esperado contra él: " + add + ". Hace un total esperado de: " + expectedResult);
                    Character p = (Character) players.get(sender);
                    p.setSlot(value);
                    org.andengine.c.h.b_2 waitingEloLabel2 = new org.andengine.c.h.b_2(
                            p.getSprite().J() - 18, 160, resourcesManager.bnMachineFont, value + "",
                            5, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER),
                            vertexBufferObjectManager);
                    waitingEloLabel2.p(0.65f);
                    org.andengine.c.d.e box1 = new org.andengine.c.d.e(p.getSprite().J(), 160, 99, 38, vertexBufferObjectManager);
                    org.andengine.c.d.e box2 = new org.andengine.c.d.e(p.getSprite().J(), 160, 95, 34, vertexBufferObjectManager);
                    box1.a(0, 0, 0);
                    box2.a(0.13f, 0.48f, 0.91f);
                    waitingObjects.add(box1);
                    waitingObjects.add(box2);
                    org.andengine.c.g.j logoElo = new org.andengine.c.g.j(
                            p.getSprite().J() + 25,
                            waitingEloLabel2.K(),
                            rankBadge(value).l().a(),
                            vertexBufferObjectManager);
                    waitingObjects.add(waitingEloLabel2);
                    waitingObjects.add(logoElo);
                    scene.f(4).d(box1);
                    scene.f(4).d(box2);
                    scene.f(4).d(waitingEloLabel2);
                    if (!logoElo.E()) {
                        scene.f(4).d(logoElo);
                    }
                }
            } else if (source == 'v') {
                // The same code toggles. An id already in pendingSpawns is removed and replaced by
                // a pooled effect, while an unknown id spawns a new missile. The ids are the
                // missileId values passed to spawnMissile.
                if (pendingSpawns.containsKey(value)) {
                    org.andengine.c.g.j spawned = (org.andengine.c.g.j) pendingSpawns.get(value);
                    float spawnedX = spawned.J();
                    float spawnedY = spawned.K();
                    spawned.h(true);
                    spawned.e(false);
                    pendingSpawns.remove(Integer.valueOf(value));
                    // A pooled star sprite is placed where the object was, animated with a(40L,
                    // false) and handed to SpriteCleaner 0.6 s later; it is attached only when its
                    // E() check is false.
                    org.andengine.c.g.a_2 disappearStars = (org.andengine.c.g.a_2) spritePool.g();
                    disappearStars.a(spawnedX, spawnedY);
                    disappearStars.a(40L, false);
                    if (!disappearStars.E()) {
                        scene.f(6).d(disappearStars);
                    }
                    engine.a(new org.andengine.b.b.d.b_2(0.6f, new SpriteCleaner(this, disappearStars)));
                } else {
                    spawnMissile(false, value, floatX, floatY, true);
                }
            } else if (source == 'w') {
                // This is the same toggle, but a new missile travels toward smaller x.
                if (pendingSpawns.containsKey(value)) {
                    org.andengine.c.g.j spawned = (org.andengine.c.g.j) pendingSpawns.get(value);
                    float spawnedX = spawned.J();
                    float spawnedY = spawned.K();
                    spawned.h(true);
                    spawned.e(false);
                    pendingSpawns.remove(Integer.valueOf(value));
                    org.andengine.c.g.a_2 disappearStars = (org.andengine.c.g.a_2) spritePool.g();
                    disappearStars.a(spawnedX, spawnedY);
                    disappearStars.a(40L, false);
                    if (!disappearStars.E()) {
                        scene.f(6).d(disappearStars);
                    }
                    engine.a(new org.andengine.b.b.d.b_2(0.6f, new SpriteDetacher(this, disappearStars)));
                } else {
                    spawnMissile(false, value, floatX, floatY, false);
                }
            } else if (source == 'x') {
                // The kill message takes effect only while not touched and not locked.
                if (!localPlayer.isTouched() && !localPlayer.isLocked()) {
                    killPlayer();
                }
            } else if (source == 'g') {
                // trapdoorById is filled in map-load order by addTrapdoor. An id therefore names the
                // same trapdoor on every client only while all clients load the same map and
                // create its objects in the same order. An unknown id throws here, and the catch
                // below drops the message.
                Body trapdoorBody = (Body) trapdoorById.get(value);
                // Only an awake trapdoor body gets the velocity (0, -10).
                if (trapdoorBody.isAwake()) {
                    trapdoorBody.setLinearVelocity(new Vector2(0, -10));
                }
            } else if (source == 'h') {
                // The spring plays frames 0, 1, 2, 3, 2, 1, 0 at 40 ms each, 280 ms in all, with
                // false as the last argument.
                org.andengine.c.g.a_2 spring = (org.andengine.c.g.a_2) springById.get(value);
                long[] FRAME_DURATIONS_Z = new long[]{40, 40, 40, 40, 40, 40,
                        40};
                int[] FRAMES_Z = new int[]{0, 1, 2, 3, 2, 1, 0};
                spring.a(FRAME_DURATIONS_Z, FRAMES_Z, false);
            } else if (source == 'y') {
                flashPlayer(sender, floatX, floatY);
            } else if (source == 't') {
                // 't' and 'u' start and stop the sprite highlight on the sender, 'e' and 'f' do
                // the same for the racer highlight, and 'm' shows the sword.
                addSpriteHighlight(((Character) players.get(sender)).getSprite());
            } else if (source == 'u') {
                removeHighlight(((Character) players.get(sender)).getSprite());
            } else if (source == 'e') {
                addPlayerHighlight((Character) players.get(sender));
            } else if (source == 'f') {
                clearHighlight(((Character) players.get(sender)).getSprite());
            } else if (source == 'm') {
                showPlayerFlash(sender);
            } else if (source == 'n') {
                // no action
            } else if (source == 'p') {
                // 'p' always spawns at the sent position with id 0 and has no removal branch.
                scheduleSpawn(false, 'p', 0, floatX, floatY);
            } else if (source == 'b') {
                // This is the same toggle, but a new object goes through scheduleSpawn instead of
                // spawnMissile.
                if (pendingSpawns.containsKey(value)) {
                    org.andengine.c.g.j spawned = (org.andengine.c.g.j) pendingSpawns.get(value);
                    float spawnedX = spawned.J();
                    float spawnedY = spawned.K();
                    spawned.h(true);
                    spawned.e(false);
                    pendingSpawns.remove(Integer.valueOf(value));
                    org.andengine.c.g.a_2 disappearStars = (org.andengine.c.g.a_2) spritePool.g();
                    disappearStars.a(spawnedX, spawnedY);
                    disappearStars.a(40L, false);
                    if (!disappearStars.E()) {
                        scene.f(6).d(disappearStars);
                    }
                    engine.a(new org.andengine.b.b.d.b_2(0.6f, new SpriteRemover(this, disappearStars)));
                } else {
                    scheduleSpawn(false, source, value, floatX, floatY);
                }
            } else if (source == 'c') {
                // This is the same toggle. The pending entry is the fake box sprite (EnemySprite)
                // that ObjectSpawnTask stored.
                if (pendingSpawns.containsKey(value)) {
                    org.andengine.c.g.j spawned = (org.andengine.c.g.j) pendingSpawns.get(value);
                    float spawnedX = spawned.J();
                    float spawnedY = spawned.K();
                    spawned.h(true);
                    spawned.e(false);
                    pendingSpawns.remove(Integer.valueOf(value));
                    org.andengine.c.g.a_2 disappearStars = (org.andengine.c.g.a_2) spritePool.g();
                    disappearStars.a(spawnedX, spawnedY);
                    disappearStars.a(40L, false);
                    if (!disappearStars.E()) {
                        scene.f(6).d(disappearStars);
                    }
                    engine.a(new org.andengine.b.b.d.b_2(0.6f, new SpriteRemoverAlt(this, disappearStars)));
                } else {
                    scheduleSpawn(false, source, value, floatX, floatY);
                }
            } else if (source == 's') {
                // A stun is ignored while the local player is touched or locked. Peers receive 'r'
                // so they show the icon over this player. LifeStateUpdater runs after 4 s, the
                // same delay attachOverheadSprite gives SpritePairCallback.
                if (!localPlayer.isTouched() && !localPlayer.isLocked()) {
                    resourcesManager.turtleSound.j();
                    broadcast('r', 0, 0, 0);
                    attachOverheadSprite(playerSprite);
                    speedBonus = TURTLE_SPEED_BONUS;
                    engine.a(new org.andengine.b.b.d.b_2(
                            4, new LifeStateUpdater(this)));
                }
            } else if (source == 'r') {
                // Shows the stun icon over the sender's sprite.
                attachOverheadSprite(((Character) players.get(sender)).getSprite());
            } else if (source == 'a') {
                handleQuit(sender);
            }
        } catch (Exception e) {
            org.andengine.f.e.a_2.e(TAG, e);
        }
    }

    /**
     * Handles 'a' from sender. Unless the local racer has finished or is already flagged with
     * setSmallGrid, PlayerRespawn is queued. Outside practice every other unfinished peer except
     * the sender is flagged with setSmallGrid(true) and gets a PlayerDisabler 5 s later.
     */
    void handleQuit(String sender) {
        if (!finishedRacers.contains(localPlayer) && !localPlayer.isSmallGrid()) {
            engine.a(new PlayerRespawn(this));
        }
        if (!practiceMode) {
            for (Map.Entry ppair : (Set<Map.Entry>) players.entrySet()) {
                if (!((String) ppair.getKey()).equals(myParticipantId)
                        && !((String) ppair.getKey()).equals(sender)
                        && !finishedRacers.contains(ppair.getValue())) {
                    ((Character) ppair.getValue()).setSmallGrid(true);
                    engine.a(new org.andengine.b.b.d.b_2(
                            5, new PlayerDisabler(this, ppair)));
                }
            }
        }
    }

    /**
     * Counts map-loaded reports and lets the leader start the ping round once all racers have
     * loaded: with three peers that is four reports, the local one included. In practice four
     * reports start the race directly. Only the client whose number equals leaderId sends '0', and
     * it sets pingSentAt just before, so every reply is timed from then.
     */
    void onPlayerMapLoaded(boolean dismiss) {
        if (!dismiss) {
            mapLoadedCount++;
        }
        org.andengine.f.e.a_2.e(TAG,
                "Gente que ha cargado el mapa: " + mapLoadedCount
                        + ", gente total: " + (players.size() + 1));
        if (practiceMode) {
            if (mapLoadedCount >= 4) {
                startRace();
            }
        }
        if (localPlayer.getSpeed() == leaderId) {
            if (mapLoadedCount >= players.size() + 1) {
                pingSentAt = System.currentTimeMillis();
                broadcast('0', 0, 0, 0);
            }
        }
    }

    /**
     * Sends "9 " plus the bet string as raw bytes to one connected participant; receivers send
     * nothing back for '9'.
     */
    private void sendGarmentList(String participantId) {
        org.andengine.f.e.a_2.e(TAG, "Mando mi ropa a otro participant (cod. 9)");
        String message = "9 " + GameSettings.getInstance().getRpsBet();
        for (Participant p : (ArrayList<Participant>) participants) {
            if (p.getParticipantId().equals(participantId)) {
                if (p.isConnectedToRoom()) {
                    Games.RealTimeMultiplayer.sendReliableMessage(googlePlayManager.getClient(), null, message.getBytes(), roomId, participantId);
                    break;
                }
            }
        }
    }

    /**
     * Sends "4 " plus the nick; among these senders only this one passes a ReliableMessageLogger
     * as callback.
     */
    private void sendNick(String participantId) {
        org.andengine.f.e.a_2.e(TAG, "Mando mi nick a otro participant (a "
                + participantId + ")");
        String message = "4 " + GameSettings.getInstance().getNickTag();
        for (Participant p : (ArrayList<Participant>) participants) {
            if (p.getParticipantId().equals(participantId)) {
                if (p.isConnectedToRoom()) {
                    Games.RealTimeMultiplayer.sendReliableMessage(googlePlayManager.getClient(), new ReliableMessageLogger(this), message.getBytes(), roomId, participantId);
                    break;
                }
            }
        }
    }

    /**
     * Sends the local Elo in the int field of an 'i' record to one connected participant.
     */
    private void sendElo(String participantId) {
        org.andengine.f.e.a_2.e(TAG, "Mando mi ELO (" + playerElo
                + ") a otro participant (a " + participantId + ")");
        for (Participant p : (ArrayList<Participant>) participants) {
            if (p.getParticipantId().equals(participantId)) {
                if (p.isConnectedToRoom()) {
                    sendTo('i', playerElo, 0, 0, participantId);
                    break;
                }
            }
        }
    }

    /**
     * Sends garments, nick and Elo, in that order, to one connected participant, or nothing when
     * the id is missing or not connected. The '9' it sends gets no reply, so calling it again only
     * repeats the info.
     */
    private void sendInfoTo(String participantId) {
        for (Participant p : (ArrayList<Participant>) participants) {
            if (!p.getParticipantId().equals(participantId)) {
                continue;
            }
            if (!p.isConnectedToRoom()) {
                continue;
            }
            org.andengine.f.e.a_2.c(TAG, "Mando mi info a " + participantId);
            sendGarmentList(participantId);
            sendNick(participantId);
            sendElo(participantId);
            break;
        }
    }

    /**
     * Creates a peer once, skipping known ids and the local id. The sprite starts as character 0
     * until an '8' or '9' brings the real one, at x 250 + 100 × the new racerCounter. The '8'
     * outfit request is sent directly, without the connection check the other senders make, then
     * the nick and Elo follow.
     */
    private void addPlayer(String player) {
        if (!players.containsKey(player)) {
            if (!player.equals(myParticipantId)) {
                org.andengine.f.e.a_2.e(TAG, "Creando al jugador " + player);
                int id = 250 + ++racerCounter * 100;
                org.andengine.c.g.a_2 sprite = new ContactCollector(this, id, 240, ((ActorSprite) CharacterManager.getInstance(activity).getCharacters().get(0)).getSprite().s().q(), vertexBufferObjectManager);
                sprite.f(true);
                players.put(player, new Character(player, null, sprite, 0));
                ((Character) players.get(player)).vibrate(IDLE_DURATIONS,
                        IDLE_FRAMES[0], IDLE_FRAMES[1], true);
                org.andengine.f.e.a_2.e(TAG, "added player to mPlayers, id: " + player);
                org.andengine.f.e.a_2.e(TAG, "Mando mi ropa a otro participant esperando que me conteste (cod. 8)");
                String message = "8 " + GameSettings.getInstance().getRpsBet();
                Games.RealTimeMultiplayer.sendReliableMessage(googlePlayManager.getClient(), null, message.getBytes(), roomId, player);
                sendNick(player);
                sendElo(player);
            }
        }
    }

    /**
     * Dresses a racer once: a racer that already has accessories is left unchanged, so later
     * outfit messages add nothing. Each space-separated token is parsed as an index into
     * wardrobe.getItems(), and a token that is not a number throws NumberFormatException to the
     * caller.
     */
    void addGarments(com.cylazo.loonyrun.Character p, String garmentIds) {
        if (p.getAccessories().size() > 0) {
            org.andengine.f.e.a_2.e(TAG, "El jugador " + p.getName() + " ya había sido vestido previamente, así que no lo vestimos otra vez.");
        } else {
            org.andengine.f.e.a_2.e(TAG, "Poniendole toda la ropa al jugador " + p.getName() + ", ropa: " + garmentIds);
            StringTokenizer st = new StringTokenizer(garmentIds, " ");
            while (st.hasMoreTokens()) {
                Garment originalPrenda = (Garment) wardrobe
                        .getItems().get(
                                Integer.parseInt(st.nextToken()));
                org.andengine.c.g.a_2 garmentSprite = new org.andengine.c.g.a_2(0, 0,
                        originalPrenda.getTexture().s().q(), vertexBufferObjectManager);
                garmentSprite.f(true);
                Garment garment = new Garment(originalPrenda, garmentSprite);
                if (!p.hasAccessory(garment)) {
                    addGarment(p, garment);
                }
            }
        }
    }

    /**
     * Adds the garment and restarts the idle range, frames 16 to 19 at 300 ms, on the racer.
     */
    private void addGarment(Character p, Garment g) {
        org.andengine.f.e.a_2.e(TAG, "Poniendole prenda " + g.getOrder()
                + " al jugador " + p.getName() + " (player " + p.getSpeed() + ")");

        p.addAccessory(g);

        p.vibrate(IDLE_DURATIONS, IDLE_FRAMES[0], IDLE_FRAMES[1], true);
        org.andengine.f.e.a_2.e(TAG, "Tras ponerle la prenda tiene " + p.getAccessories().size() + " prendas puestas");
    }

    /**
     * Starts the 't' highlight on a sprite once: an animated FacingSprite attached to it, handed
     * to DelayedPlayerReset after 5 s, and an estela built from ObstacleSpriteFactory at the
     * sprite's middle with arguments 25, 50 and 150. The estela is stored under the sprite in
     * platformHighlights, where removeHighlight finds it.
     */
    void addSpriteHighlight(final org.andengine.c.g.j sprite) {
        int CIRCLE_LIFE = 70;
        int PIECE_COUNT = 150;
        if (!platformHighlights.containsKey(sprite)) {
            org.andengine.c.g.a_2 highlightCircle = new FacingSprite(
                    this, sprite.L() / 2,
                    sprite.O() / 2,
                    resourcesManager.llamaRegion, vertexBufferObjectManager);
            highlightCircle.f(true);
            highlightCircle.a(CIRCLE_LIFE);
            sprite.d(highlightCircle);
            engine.a(new org.andengine.b.b.d.b_2(5f, new DelayedPlayerReset(this, highlightCircle)));
            ObstacleSpriteFactory spawnCallback = new ObstacleSpriteFactory(
                    this);
            org.andengine.c.c.a.g spawnLocation = new org.andengine.c.c.a.g(sprite.J() + sprite.L() / 2,
                    sprite.K() + sprite.O() / 2);
            org.andengine.c.c.e estela = new org.andengine.c.c.e(spawnCallback, spawnLocation, 25, 50, PIECE_COUNT);
            estela.a(770, 1);
            estela.a(new org.andengine.c.c.b.k(-30,
                    30));
            estela.a(new org.andengine.c.c.b.a_2(0, 20));
            estela.a(new org.andengine.c.c.b.h(0.5f));
            estela.a(new org.andengine.c.c.c.i(0, 0.5f, 0.5f, 4f));
            estela.a(new org.andengine.c.c.c.a_2(0, 0.5f, 0.5f, 0));
            estela.a(new org.andengine.c.c.c.e(0, 0.5f,
                    new org.andengine.f.a.f.a_2(1, 1, 1), new org.andengine.f.a.f.a_2(0.5f, 0.5f, 0.5f)));
            HashMap emitters = new HashMap();
            emitters.put(spawnLocation, estela);
            platformHighlights.put(sprite, emitters);
            scene.f(3).d(estela);
        }
    }

    void removeHighlight(org.andengine.c.g.j sprite) {
        // The single stored emitter is read, removed from the map, and handed to
        // DelayedRemovalListener after 1 s.
        if (platformHighlights.containsKey(sprite)) {
            Iterator it = ((HashMap) platformHighlights.get(sprite)).entrySet().iterator();
            org.andengine.c.c.g emitter = (org.andengine.c.c.g) ((Map.Entry) it.next()).getValue();
            emitter.b(false);
            platformHighlights.remove(sprite);
            engine.a(new org.andengine.b.b.d.b_2(1f, new DelayedRemovalListener(this, emitter)));
        }
    }

    /**
     * Local counterpart of addPlayerHighlight: the same three 0.3 s steps are repeated floor(16.67
     * / 3) = 5 times through RemoveParticleCallback, and the same estela settings are built from
     * SpriteFactory.
     */
    final void highlightLocalPlayer() {
        org.andengine.c.g.j localSprite = localPlayer.getSprite();
        if (!platformHighlights.containsKey(localSprite)) {
            localSprite.a(new RemoveParticleCallback(this, new org.andengine.c.b.al(new org.andengine.c.b.f(0.3f,
                    new org.andengine.f.a.f.a_2(1, 0.7f, 0.7f), new org.andengine.f.a.f.a_2(0.7f, 1, 0.7f)),
                    new org.andengine.c.b.f(0.3f, new org.andengine.f.a.f.a_2(0.7f, 1, 0.7f),
                            new org.andengine.f.a.f.a_2(0.7f, 0.7f, 1)),
                    new org.andengine.c.b.f(0.3f, new org.andengine.f.a.f.a_2(0.7f, 0.7f, 1),
                            new org.andengine.f.a.f.a_2(1, 0.7f, 0.7f))), (int) Math.floor(16.666666666666668f / 3f), localSprite));
            SpriteFactory spawnCallback = new SpriteFactory(
                    this);
            org.andengine.c.c.a.g spawnLocation = new org.andengine.c.c.a.g(localSprite.J() + localSprite.L() / 2,
                    localSprite.K() + localSprite.O() / 2);
            org.andengine.c.c.e estela = new org.andengine.c.c.e(spawnCallback, spawnLocation, 20, 40, 100);
            estela.a(770, 1);
            estela.a(new org.andengine.c.c.b.m(-50, 50, -50,
                    50));
            estela.a(new org.andengine.c.c.b.k(-180, 180));
            estela.a(new org.andengine.c.c.b.h(0.7f));
            estela.a(new org.andengine.c.c.c.i(0, 0.7f, 0.5f, 1.4f));
            estela.a(new org.andengine.c.c.c.a_2(0, 0.7f, 0.8f, 0));
            estela.a(new org.andengine.c.c.c.e(0, 0.7f,
                    new org.andengine.f.a.f.a_2(1, 0, 0.3f), new org.andengine.f.a.f.a_2(
                    1, 1, 0)));
            HashMap emitters = new HashMap();
            emitters.put(spawnLocation, estela);
            platformHighlights.put(localSprite, emitters);
            scene.f(3).d(estela);
        }
    }

    /**
     * Marks the racer locked even when a highlight is already running; for the local racer,
     * isLocked then blocks 'x' kills and 's' stuns. The colour steps and the 100-piece estela are
     * built only once per sprite.
     */
    void addPlayerHighlight(final Character p) {
        p.setLocked(true);
        org.andengine.c.g.j sprite = p.getSprite();
        if (!platformHighlights.containsKey(sprite)) {
            // floor(16.67 / 3) = 5 repeats of the colour cycle. StarExpiredCallback runs after 0.9 x
            // 5 = 4.5 s.
            int CIRCLE_LIFE = (int) Math.floor(16.666666666666668f / 3f);
            int PIECE_COUNT = 100;
            org.andengine.c.b.al colorCycle = new org.andengine.c.b.al(new org.andengine.c.b.f(0.3f,
                    new org.andengine.f.a.f.a_2(1, 0.7f, 0.7f), new org.andengine.f.a.f.a_2(0.7f, 1, 0.7f)),
                    new org.andengine.c.b.f(0.3f, new org.andengine.f.a.f.a_2(0.7f, 1, 0.7f),
                            new org.andengine.f.a.f.a_2(0.7f, 0.7f, 1)),
                    new org.andengine.c.b.f(0.3f, new org.andengine.f.a.f.a_2(0.7f, 0.7f, 1),
                            new org.andengine.f.a.f.a_2(1, 0.7f, 0.7f)));
            sprite.a(new org.andengine.c.b.t(colorCycle, CIRCLE_LIFE));
            engine.a(new org.andengine.b.b.d.b_2(0.9f * CIRCLE_LIFE, new StarExpiredCallback(this, p, sprite)));
            ButtonFactory spawnCallback = new ButtonFactory(this);
            org.andengine.c.c.a.g spawnLocation = new org.andengine.c.c.a.g(sprite.J() + sprite.L() / 2,
                    sprite.K() + sprite.O() / 2);
            org.andengine.c.c.e estela = new org.andengine.c.c.e(spawnCallback, spawnLocation, 20, 40, PIECE_COUNT);
            estela.a(770, 1);
            estela.a(new org.andengine.c.c.b.m(-50, 50, -50,
                    50));
            estela.a(new org.andengine.c.c.b.k(-180, 180));
            estela.a(new org.andengine.c.c.b.h(0.7f));
            estela.a(new org.andengine.c.c.c.i(0, 0.7f, 0.5f, 1.4f));
            estela.a(new org.andengine.c.c.c.a_2(0, 0.7f, 0.8f, 0));
            estela.a(new org.andengine.c.c.c.e(0, 0.7f,
                    new org.andengine.f.a.f.a_2(1, 0, 0.3f), new org.andengine.f.a.f.a_2(
                    1, 1, 0)));
            HashMap emitters = new HashMap();
            emitters.put(spawnLocation, estela);
            platformHighlights.put(sprite, emitters);
            scene.f(3).d(estela);
        }
    }

    /**
     * For the local sprite aw() is skipped while localPlayer.isTouched(); every other highlighted
     * sprite gets aw(). Each then gets a_2.q, and its estela is stopped with b(false), removed
     * from the map and handed to ParticleCleanupCallback 1 s later.
     */
    @Deprecated
    private void clearHighlight(org.andengine.c.g.j sprite) {
        if (platformHighlights.containsKey(sprite)) {
            if (sprite.equals(playerSprite)) {
                if (!localPlayer.isTouched()) {
                    sprite.aw();
                }
            } else {
                sprite.aw();
            }
            sprite.a(org.andengine.f.a.f.a_2.q);
            Iterator it = ((HashMap) platformHighlights.get(sprite)).entrySet().iterator();
            org.andengine.c.c.g emitter = (org.andengine.c.c.g) ((Map.Entry) it.next()).getValue();
            emitter.b(false);
            platformHighlights.remove(sprite);
            engine.a(new org.andengine.b.b.d.b_2(1f, new ParticleCleanupCallback(this, emitter)));
        }
    }

    /**
     * Attaches the turtle at half the sprite's L() and 1.5 × its O(), unless the sprite has an
     * entry in platformHighlights, and hands both sprites to SpritePairCallback 4 s later.
     */
    void attachOverheadSprite(org.andengine.c.g.j sprite) {
        if (!platformHighlights.containsKey(sprite)) {
            org.andengine.c.g.j turtle = new org.andengine.c.g.j(sprite.L() / 2,
                    sprite.O() * 1.5f, resourcesManager.turtleRegion,
                    vertexBufferObjectManager);
            turtle.f(true);
            sprite.d(turtle);
            engine.a(
                    new org.andengine.b.b.d.b_2(4f, new SpritePairCallback(this, sprite, turtle)));
        }
    }

    /**
     * Sends the local state ordinal and position to all other participants as an unreliable
     * message, dividing pixels by 32: J() 640 and K() 96 send 20 and 3. Nothing is sent in
     * practice, before participants exist, or without a room id; an IllegalStateException shows
     * the disconnection dialog and leaves the room.
     */
    void sendPosition() {
        if (participants != null && !practiceMode) {
            ByteBuffer buf = ByteBuffer.allocate(14);
            buf.putChar('d');
            buf.putInt(2, currentState.ordinal());
            buf.putFloat(6, playerSprite.J() / 32);
            buf.putFloat(10, playerSprite.K() / 32);
            try {
                if (roomId != null) {
                    Games.RealTimeMultiplayer.sendUnreliableMessageToOthers(googlePlayManager.getClient(), buf.array(), roomId);
                }
            } catch (IllegalStateException e) {
                org.andengine.f.e.a_2.e(TAG, e);
                showErrorDialog(activity.getString(R.string.error_disconnected));
                leaveRealTimeRoom();
            }
        }
    }

    /**
     * Sends one record reliably to each other participant whose status is STATUS_JOINED and who is
     * connected to the room, one send per peer. Practice, a null participant list or a null room
     * id sends nothing. An IllegalStateException shows the disconnection dialog and leaves the
     * room.
     */
    void broadcast(char source, int value, float floatX, float floatY) {
        if (participants != null) {
            if (practiceMode) {
                return;
            }
            ByteBuffer buf = ByteBuffer.allocate(14);
            buf.putChar(source);
            buf.putInt(2, value);
            buf.putFloat(6, floatX);
            buf.putFloat(10, floatY);
            try {
                for (Participant p : (ArrayList<Participant>) participants) {
                    if (!p.getParticipantId().equals(myParticipantId)) {
                        if (p.getStatus() == Participant.STATUS_JOINED) {
                            if (roomId != null) {
                                if (p.isConnectedToRoom()) {
                                    Games.RealTimeMultiplayer.sendReliableMessage(googlePlayManager.getClient(), null, buf.array(), roomId, p.getParticipantId());
                                }
                            }
                        }
                    }
                }
            } catch (IllegalStateException e) {
                org.andengine.f.e.a_2.e(TAG, e);
                showErrorDialog(activity.getString(R.string.error_disconnected));
                leaveRealTimeRoom();
            }
        }
    }

    /**
     * Posts KeepScreenOnTask to the UI thread with runOnUiThread; allowScreenOff below posts
     * AllowScreenOffTask the same way and is called from abandonRace.
     */
    void keepScreenOn() {
        activity.runOnUiThread(new KeepScreenOnTask(this));
    }

    void allowScreenOff() {
        activity.runOnUiThread(new AllowScreenOffTask(this));
    }

    /**
     * Stopping the activity before the map has loaded cancels the match with an error dialog; once
     * raceStarted is true, this does nothing.
     */
    public void onStop() {
        if (!raceStarted) {
            showErrorDialog(activity.getString(R.string.error_onstop));
            ((Aplicacion) activity.getApplication()).getTracker().send(
                    new HitBuilders.EventBuilder()
                            .setCategory("Acciones")
                            .setAction("Race_Cancelled").build());
            abandonRace();
        }
    }

    /**
     * Rectangle objects are not built here: the type, corner, size and properties are queued on
     * the engine as ObstacleSpawnTask.
     */
    private void addObject(int x, int y, int width, int height, String type, HashMap properties) {
        engine.a(new ObstacleSpawnTask(this, type, x, y, width, height, properties));
    }

    /**
     * y is the top edge in scene coordinates, so the centre is (x + w / 2, y - h / 2): x 64, y 320
     * and 32 × 32 give (80, 304). The static body carries NamedRecord(AI_TYPE, properties) as user
     * data, and the rectangle itself is not added to the scene.
     */
    protected void addAiZone(int x, int y, int miniTileSize, int miniTileSize2, HashMap properties) {
        org.andengine.c.d.e zone = new org.andengine.c.d.e(miniTileSize / 2 + x, y - miniTileSize2 / 2, miniTileSize,
                miniTileSize2, vertexBufferObjectManager);
        FixtureDef fixtureDef2 = org.andengine.d.a.a.d.a(0, 0, 0, true);
        Body bodyC2 = org
                .andengine.d.a.a.d.a(physicsWorld, zone, BodyDef.BodyType.StaticBody,
                        fixtureDef2);
        bodyC2.setUserData(new NamedRecord(AI_TYPE, properties));
    }

    /**
     * The coin sprite is always added to child 6; only practice gives it a static body tagged
     * "aicoin", so online coins get no body here.
     */
    void addPickup(int x, int y, int miniTileSize, int miniTileSize2) {
        org.andengine.c.g.a_2 coin = new PickupSprite(this, miniTileSize / 2 + x, y - miniTileSize2 / 2,
                resourcesManager.coinRegion, vertexBufferObjectManager);
        coin.f(true);
        coin.a(111L);
        scene.f(6).d(coin);
        if (practiceMode) {
            FixtureDef fixtureDef2 = org.andengine.d.a.a.d.a(0, 0, 0, true);
            Body bodyC2 = org
                    .andengine.d.a.a.d.a(physicsWorld, coin, BodyDef.BodyType.StaticBody,
                            fixtureDef2);
            bodyC2.setUserData(AI_COIN_TYPE);
        }
    }

    /**
     * Stores a podium centre; positions 1, 2 and 3 fill their own field and any other value fills
     * podium4. Integer division halves the size, so width 33 adds 16.
     */
    void setPodiumPosition(int xPos, int yPos, int width, int height, int position) {
        switch (position) {
            case 1:
                podium1 = new Vector2(xPos + width / 2,
                        yPos - height / 2);
                break;
            case 2:
                podium2 = new Vector2(xPos + width / 2,
                        yPos - height / 2);
                break;
            case 3:
                podium3 = new Vector2(xPos + width / 2,
                        yPos - height / 2);
                break;
            default:
                podium4 = new Vector2(xPos + width / 2,
                        yPos - height / 2);
                break;
        }
    }

    /**
     * Collects up to four start centres in map order and ignores any more. When the fourth arrives
     * and the body already exists, the body moves to the slot for the local number; startRace sets
     * the same slot again, which covers a body created later.
     */
    final void addStartPosition(int xPos, int yPos, int width, int height) {
        org.andengine.f.e.a_2.c(TAG, "Añadiendo inicio " + startIndex);
        if (startPositions == null) {
            startPositions = new Vector2[4];
        }
        if (startIndex <= 3) {
            startPositions[startIndex++] = new Vector2(xPos + width / 2, yPos - height / 2);
            if (startIndex > 3) {
                Vector2 targetPosition = startPositions[localPlayer.getSpeed() - 1];
                if (targetPosition != null) {
                    if (playerBody != null) {
                        playerBody.setTransform(targetPosition.x / 32f, targetPosition.y / 32f, 0);
                        camera.b(targetPosition.x, targetPosition.y);
                    }
                }
            }
        }
    }

    /**
     * The finish zone is a FinishLineSprite2 with a static body from d.a(0, 0, 0, true) tagged
     * "meta".
     */
    final void addFinishLine(int x, int y, int width, int height, HashMap properties) {
        org.andengine.c.d.e finishLine = new FinishLineSprite2(this, width / 2 + x, y - height / 2, width, height, vertexBufferObjectManager);
        finishLine.e(false);
        scene.f(3).d(finishLine);
        FixtureDef fixtureDef2 = org.andengine.d.a.a.d.a(0, 0, 0, true);
        Body bodyC2 = org
                .andengine.d.a.a.d.a(physicsWorld, finishLine, BodyDef.BodyType.StaticBody,
                        fixtureDef2);
        bodyC2.setUserData(FINISH_TYPE);
    }

    /**
     * Only the "banderameta" subtype creates anything: a flag sprite with a(333L) on child 2.
     */
    final void addBanner(int x, int y, int width, int height, HashMap properties) {
        if (properties.containsKey("subtype")) {
            if (((String) properties.get("subtype")).equals(FINISH_FLAG_KEY)) {
                org.andengine.c.g.a_2 flag = new org.andengine.c.g.a_2(width / 2 + x,
                        y - height / 2, resourcesManager.finishFlagRegion, vertexBufferObjectManager);
                flag.f(true);
                flag.a(333L);
                scene.f(2).d(flag);
            }
        }
    }

    /**
     * Length defaults to four 16-pixel tiles and is rounded down to a multiple of 16, so longitud
     * 70 gives 64 and four spike balls. A static pivot and a dynamic bar tagged deadly are joined
     * by a revolute joint at the pivot centre with the motor on, speed 0 and torque limit 500;
     * MotorSpeedCallback gets the speed, -1 by default, after 0.05 s.
     */
    final void addSpinningBar(int x, int y, int width, int height, HashMap properties) {
        int speed = -1;
        if (properties.containsKey("speed")) {
            speed = Integer.parseInt((String) properties
                    .get("speed"));
        }
        org.andengine.c.g.j pivoteL = new org.andengine.c.g.j(width / 2 + x, y - height / 2,
                resourcesManager.blockRegion, vertexBufferObjectManager);
        pivoteL.f(true);
        scene.f(3).d(pivoteL);
        int alturaTile = 16;
        int length = 4 * alturaTile;
        if (properties.containsKey("longitud")) {
            length = Integer.parseInt((String) properties
                    .get("longitud"));
        }
        length /= alturaTile;
        length *= alturaTile;
        org.andengine.c.d.e coliL = new ExitTrigger(this, width / 2 + x, y - height / 2
                + length / 2 - (16 - 6), 12, length + 2,
                vertexBufferObjectManager);
        coliL.e(false);
        scene.f(3).d(coliL);
        org.andengine.c.d.e palo = new org.andengine.c.d.e(width / 2 + x, y - height / 2 + length / 2 - (16 - 6), 10, length, vertexBufferObjectManager);
        palo.d(0x00FFFFFF);
        scene.f(3).d(palo);
        for (int i = 0; i < length / alturaTile; i++) {
            org.andengine.c.g.j pinchos = new org.andengine.c.g.j(5, 8 + i * alturaTile, resourcesManager.spikeBallRegion, vertexBufferObjectManager);
            pinchos.f(true);
            palo.d(pinchos);
        }
        FixtureDef pivotDef = org.andengine.d.a.a.d.a(0, 0, 0.2f);
        pivotDef.filter.categoryBits = playerBits;
        pivotDef.filter.maskBits = -1;
        Body pivotBody = org.andengine.d.a.a.d.a(physicsWorld, pivoteL, BodyDef.BodyType.StaticBody, pivotDef);
        pivotBody.setUserData(WALL2_TYPE);
        org.andengine.f.e.a_2.c(TAG, "----------------- 19 -------------------");
        FixtureDef barDef = org.andengine.d.a.a.d.a(0.5f, 0.5f, 0.5f);
        org.andengine.f.e.a_2.c(TAG, "----------------- 19B -------------------");
        barDef.filter.categoryBits = playerBits;
        barDef.filter.maskBits = -1;
        Body barBody = org.andengine.d.a.a.d.a(physicsWorld, palo, BodyDef.BodyType.DynamicBody, barDef);
        HashMap orProps = new HashMap();
        orProps.put(DEADLY_TYPE, "true");
        barBody.setUserData(new NamedRecord(WALL2_TYPE, orProps));
        physicsWorld.a(
                new BodySpriteUpdater(this, palo, barBody, true,
                        true, coliL, palo));
        RevoluteJointDef jointDef = new RevoluteJointDef();
        jointDef.initialize(pivotBody, barBody, pivotBody.getWorldCenter());
        jointDef.enableMotor = true;
        jointDef.motorSpeed = 0;
        jointDef.maxMotorTorque = 500f;
        RevoluteJoint joint = (RevoluteJoint) physicsWorld.a(jointDef);
        engine.a(
                new org.andengine.b.b.d.b_2(0.05f, new MotorSpeedCallback(this,
                        joint, speed)));
    }

    /**
     * The trap is sized to the object and moved by ymov, which defaults to its O(). Its kinematic
     * body is tagged wall2 with trampilla and linked to the sprite by StopAtLimitConnector. A
     * FallingObstacleSprite 48 pixels past the right edge gets the body.
     */
    final void addTrapdoor(int x, int y, int width, int height, HashMap properties) {
        org.andengine.c.g.j trap = new org.andengine.c.g.j(width / 2 + x, height / 2 + y,
                resourcesManager.trapdoorRegion, vertexBufferObjectManager);
        trap.f(true);
        trap.g(width, height);
        float ymov = trap.O();
        if (properties.containsKey("ymov")) {
            ymov = Integer.parseInt((String) properties
                    .get("ymov"));
        }
        trap.f(height / 2 + y - trap.O() + ymov);
        org.andengine.f.e.a_2.c(TAG, "----------------- 20 -------------------");
        FixtureDef trapDef = org.andengine.d.a.a.d.a(0, 0, 0);
        org.andengine.f.e.a_2.c(TAG, "----------------- 20B -------------------");
        trapDef.filter.categoryBits = playerBits;
        trapDef.filter.maskBits = -1;
        Body trapBody = org
                .andengine.d.a.a.d.a(physicsWorld, trap, BodyDef.BodyType.KinematicBody,
                        trapDef);
        HashMap orProps = new HashMap();
        orProps.put(TRAPDOOR_TYPE, "true");
        trapBody.setUserData(new NamedRecord(WALL2_TYPE, orProps));
        final boolean closeFirst = true;
        physicsWorld.a(
                new StopAtLimitConnector(this, trap, trapBody,
                        closeFirst, false, trap, ymov));
        scene.f(1).d(trap);
        org.andengine.c.d.e trapHandle = new FallingObstacleSprite(this, x + width
                + 48, y - height / 2, 32f, 32f,
                vertexBufferObjectManager, trapBody);
        trapHandle.e(false);
        scene.f(1).d(trapHandle);
        // The trapdoor's index in trapdoorById is the id carried by 'g' messages.
        trapdoorById.put(trapdoorIndex++, trapBody);
    }

    /**
     * Force defaults to 15 + 2 = 17 unless fuerza is set; the BouncingSprite sits at the
     * horizontal centre, 16 above y - height.
     */
    final void addSpring(int x, int y, int width, int height, HashMap properties) {
        int fuerza = 15 + 2;
        if (properties.containsKey("fuerza")) {
            fuerza = Integer.parseInt((String) properties
                    .get("fuerza"));
        }
        org.andengine.c.g.a_2 spring = new BouncingSprite(this, width
                / 2 + x, y - height + 16, resourcesManager.springRegion, vertexBufferObjectManager,
                fuerza);
        spring.f(true);
        scene.f(3).d(spring);
        // The spring's index in springById is the id carried by 'h' messages.
        springById.put(springIndex++, spring);
    }

    /**
     * Builds a platform that moves inside a box given by xmov and ymov from its centre, with
     * speeds from xspeed and yspeed (2 by default, sign ignored). The deadly flag swaps in
     * spike-ball regions and tags the body deadly.
     */
    void addMovingPlatform(boolean deadly, int xPos, int yPos, int width, int height,
                           HashMap properties) {
        int xmov = 0;
        int ymov = 0;
        int type = 2;
        if (properties.containsKey("xmov")) {
            xmov += Integer.parseInt((String) properties
                    .get("xmov"));
        }
        if (properties.containsKey("ymov")) {
            ymov += Integer.parseInt((String) properties
                    .get("ymov"));
        }
        float xspeed = 2;
        float yspeed = 2;
        if (properties.containsKey("xspeed")) {
            xspeed = Math.abs(Float.parseFloat((String) properties
                    .get("xspeed")));
        }
        if (properties.containsKey("yspeed")) {
            yspeed = Math.abs(Float.parseFloat((String) properties
                    .get("yspeed")));
        }
        // Zero travel on either axis sets type 1 and zeroes that axis's speed; only travel on both
        // axes keeps type 2.
        if (xmov == 0) {
            xspeed = 0;
            type = 1;
        }
        if (ymov == 0) {
            yspeed = 0;
            type = 1;
        }
        int xr, xl, yd, yu;
        float xSpeed, ySpeed;
        xl = xPos + width / 2;
        xr = xl + xmov;
        yd = yPos - height / 2;
        yu = yd + ymov;
        // Negative travel flips the speed sign and swaps the bounds so xl ≤ xr and yd ≤ yu: xPos
        // 100, width 64 and xmov -96 first give xl 132 and xr 36, then xl 36, xr 132 and xSpeed
        // -2.
        if (xmov < 0) {
            xSpeed = -xspeed;
            xl += xmov;
            xr -= xmov;
        } else {
            xSpeed = xspeed;
        }
        if (ymov < 0) {
            ySpeed = -yspeed;
            yd += ymov;
            yu -= ymov;
        } else {
            ySpeed = yspeed;
        }
        org.andengine.f.e.a_2.e(
                TAG, "Plataforma móvil. xmin " + xl + ", xmax " + xr + ", ymin "
                        + yd + ", ymax " + yu + ", xspeed " + xspeed
                        + ", yspeed" + yspeed);
        // The trigger is 6 pixels taller than the platform (height + 2 × 3) and is told whether
        // the platform is deadly.
        org.andengine.c.d.e trigger = new ThresholdSprite(this, width / 2 + xPos,
                yPos - height / 2, width, height + 2 * 3, vertexBufferObjectManager, deadly);
        trigger.e(false);
        scene.f(3).d(trigger);
        int tile = 0;
        if (properties.containsKey("textura")) {
            tile = Integer.parseInt((String) properties
                    .get("textura"));
        }
        org.andengine.opengl.d.d.d leftRegion = resourcesManager.platformA0Region;
        org.andengine.opengl.d.d.d centerRegion = resourcesManager.platformA1Region;
        org.andengine.opengl.d.d.d rightRegion = resourcesManager.platformA2Region;
        switch (tile) {
            case 1:
                leftRegion = resourcesManager.platformB0Region;
                centerRegion = resourcesManager.platformB1Region;
                rightRegion = resourcesManager.platformB2Region;
                break;
        }
        if (deadly) {
            rightRegion = resourcesManager.spikeBallRegion;
            centerRegion = rightRegion;
            leftRegion = rightRegion;
        }
        final PlatformSegment platform = new PlatformSegment(width / 2 + xPos,
                yPos - height / 2, width, height, leftRegion, centerRegion, rightRegion,
                vertexBufferObjectManager);
        org.andengine.f.e.a_2.c(TAG, "----------------- 21 -------------------");
        FixtureDef platDef = org.andengine.d.a.a.d.a(0, 0, 0.5f);
        org.andengine.f.e.a_2.c(TAG, "----------------- 21B -------------------");
        platDef.filter.categoryBits = playerBits;
        platDef.filter.maskBits = -1;
        Body platformBody = org.andengine.d.a.a.d.a(physicsWorld, platform,
                BodyDef.BodyType.KinematicBody, platDef);
        if (deadly) {
            HashMap orProps = new HashMap();
            orProps.put(DEADLY_TYPE, "true");
            platformBody.setUserData(new NamedRecord(WALL2_TYPE, orProps));
        } else {
            platformBody.setUserData(WALL2_TYPE);
        }
        physicsWorld.a(
                new BoundedBodyConnector(this, platform, platformBody, true,
                        false, xl, xr, yd, yu, type, xspeed, yspeed, deadly,
                        trigger, platform));
        // Velocity starts at zero; SetVelocityCallback gets the signed xSpeed and ySpeed 0.05 s
        // later, while BoundedBodyConnector gets the unsigned speeds and the bounds.
        platformBody.setLinearVelocity(0, 0);
        scene.f(3).d(platform);
        engine.a(
                new org.andengine.b.b.d.b_2(0.05f, new SetVelocityCallback(
                        this, platformBody, xSpeed, ySpeed)));
    }

    /**
     * Only practice gets a body. Its key joins (int) J() and (int) K() with "0": 320 and 96 give
     * "320096".
     */
    final void addAiBox(int xPos, int yPos, int width, int height, HashMap properties) {
        org.andengine.c.g.a_2 box = new ObstacleSpawner(this, width / 2
                + xPos, yPos - height / 2, resourcesManager.boxRegion, vertexBufferObjectManager);
        box.a(770, 771);
        box.f(true);
        box.a(125L);
        scene.f(6).d(box);
        if (practiceMode) {
            FixtureDef fixtureDef2 = org.andengine.d.a.a.d.a(0, 0, 0, true);
            Body bodyC2 = org
                    .andengine.d.a.a.d.a(physicsWorld, box,
                            BodyDef.BodyType.StaticBody, fixtureDef2);
            HashMap orProps = new HashMap();
            orProps.put(
                    AI_BOX_TYPE,
                    (int) box.J()
                            + "0" + (int) box.K());
            bodyC2.setUserData(new NamedRecord(
                    AI_BOX_TYPE, orProps));
        }
    }

    /**
     * The ladder is a PlatformSwitch 4 wide and height - 32 tall with no body of its own.
     */
    final void addLadder(int x, int y, int width, int height, HashMap properties) {
        org.andengine.c.d.e ladder = new PlatformSwitch(this, width / 2
                + x, y - height / 2, 4f, height
                - 32, vertexBufferObjectManager);
        ladder.e(false);
        scene.f(3).d(ladder);
    }

    /**
     * Walls use category wallBits, collide with every category through mask -1, and are tagged
     * "wall".
     */
    final void addWall(int x, int y, int width, int height, HashMap properties) {
        org.andengine.c.d.e wall = new org.andengine.c.d.e(width / 2 + x, y
                - height / 2, width, height, vertexBufferObjectManager);
        wall.e(false);
        FixtureDef wallDef = org.andengine.d.a.a.d.a(0,
                0, 0.2f);
        wallDef.filter.categoryBits = wallBits;
        wallDef.filter.maskBits = -1;
        Body bodyC2 = org
                .andengine.d.a.a.d.a(physicsWorld, wall, BodyDef.BodyType.StaticBody,
                        wallDef);
        bodyC2.setUserData(WALL_TYPE);
        scene.f(3).d(wall);
    }

    /**
     * Converts pixel vertices to physics units by dividing by 32 and lowers them by decalage, one
     * unit or 32 pixels: (64, 96) becomes (2, 2). The 200 × 200 rectangle at (0, 0) is passed with
     * the vertices, and the static body is tagged wall2.
     */
    private void addPolygon(final List vertices) {
        org.andengine.f.e.a_2.e(TAG, "Añadiendo poligono");
        FixtureDef polyDef;
        org.andengine.f.e.a_2.c(TAG, "----------------- 22 -------------------");
        polyDef = org.andengine.d.a.a.d.a(0, 0, 0.1f);
        org.andengine.f.e.a_2.c(TAG, "----------------- 22B -------------------");
        polyDef.filter.categoryBits = playerBits;
        polyDef.filter.maskBits = -1;
        final int decalage = 1;
        final Vector2[] verts = new Vector2[vertices.size()];
        for (int i = 0; i < verts.length; i++) {
            Vector2 v = (Vector2) vertices.get(i);
            verts[i] = new Vector2((v.x / 32f),
                    (v.y / 32f - decalage));
            org.andengine.f.e.a_2.e(TAG, "Vertices(" + i + ") = " + verts[i].x + ", " + verts[i].y);
        }
        org.andengine.c.d.e rectPos = new org.andengine.c.d.e(0, 0, 200, 200, vertexBufferObjectManager);
        Body polyBody = org.andengine.d.a.a.d.a(physicsWorld, rectPos, verts, BodyDef.BodyType.StaticBody, polyDef);
        polyBody.setUserData(WALL2_TYPE);
        scene.f(3).d(rectPos);
    }

    /**
     * A HazardTrigger plus a static body from d.a(0, 0, 0, true) tagged "abismo".
     */
    final void addAbyss(int xPos, int yPos, int width, int height, HashMap properties) {
        org.andengine.c.d.e abyss = new HazardTrigger(this, width / 2 + xPos, yPos - height / 2, width,
                height, vertexBufferObjectManager);
        abyss.e(false);
        scene.f(3).d(abyss);
        FixtureDef abDef = org.andengine.d.a.a.d.a(0, 0, 0, true);
        Body bodyAbyss = org
                .andengine.d.a.a.d.a(physicsWorld, abyss, BodyDef.BodyType.StaticBody,
                        abDef);
        bodyAbyss.setUserData(ABYSS_TYPE);
    }

    /**
     * The FinishLineSprite3 trigger is 12 pixels narrower than the object (width - 4 × 3).
     * deadly2, 4 pixels smaller in each direction, carries the static body tagged wall2 with
     * mortal and also gets a(DEADLY_TYPE).
     */
    final void addDeadlyBlock(int xPos, int yPos, int width, int height, HashMap properties) {
        org.andengine.c.d.e deadly = new FinishLineSprite3(this,
                width / 2 + xPos, yPos - height / 2, width
                - 4 * 3, height, vertexBufferObjectManager);
        deadly.e(false);
        org.andengine.f.e.a_2.c(TAG, "----------------- 23 -------------------");
        FixtureDef pd = org.andengine.d.a.a.d.a(0, 0, 0.2f);
        org.andengine.f.e.a_2.c(TAG, "----------------- 23B -------------------");
        pd.filter.categoryBits = playerBits;
        pd.filter.maskBits = -1;
        final org.andengine.c.d.e deadly2 = new org.andengine.c.d.e(
                width / 2 + xPos, yPos - height / 2, width - 4, height - 4,
                vertexBufferObjectManager);
        deadly2.e(false);
        final Body bodyDeadly = org
                .andengine.d.a.a.d.a(physicsWorld, deadly2, BodyDef.BodyType.StaticBody,
                        pd);
        HashMap orProps = new HashMap();
        orProps.put(DEADLY_TYPE, "true");
        bodyDeadly.setUserData(new NamedRecord(WALL2_TYPE, orProps));
        scene.f(3).d(deadly);
        scene.f(3).d(deadly2);
        deadly2
                .a(DEADLY_TYPE);
    }

    /**
     * Faster rows carry 4 and slower rows -2. The row shows width / 16 marks 16 pixels apart, so
     * width 70 gives four marks at x + 8, 24, 40 and 56, with end pieces at x - 3 and x + 67. A
     * static body tagged AI_TYPE records the action speedchanger and the value as text.
     */
    final void addSpeedRow(boolean faster, int x, int y, int width, int height, HashMap properties) {
        int numero = -2;
        if (faster) {
            numero = 4;
        }
        org.andengine.opengl.d.d.d left = resourcesManager.slowerStartRegion;
        org.andengine.opengl.d.d.c tile = resourcesManager.slowerRegion;
        org.andengine.opengl.d.d.d right = resourcesManager.slowerEndRegion;
        if (faster) {
            left = resourcesManager.fasterStartRegion;
            tile = resourcesManager.fasterRegion;
            right = resourcesManager.fasterEndRegion;
        }
        int alturaTile = 16;
        int marks = width / alturaTile;
        org.andengine.c.g.j sl = new org.andengine.c.g.j(x - 3, y - height / 2, left, vertexBufferObjectManager);
        sl.f(true);
        org.andengine.c.g.j sr = new org.andengine.c.g.j(x + marks
                * alturaTile + 3, y - height / 2, right, vertexBufferObjectManager);
        sr.f(true);
        for (int i = 0; i < marks; i++) {
            org.andengine.c.g.a_2 mark = new BoostTimer(this, x + 8 + i
                    * alturaTile, y - height / 2, tile, vertexBufferObjectManager,
                    numero);
            mark.f(true);
            long[] FRAME_DURATIONS_Z = new long[]{160, 160, 160, 160};
            int[] FRAMES_Z = new int[]{0, 1, 2, 1};
            mark.a(FRAME_DURATIONS_Z, FRAMES_Z);
            scene.f(3).d(mark);
        }
        scene.f(3).d(sl);
        scene.f(3).d(sr);
        org.andengine.c.d.e zone = new org.andengine.c.d.e(width / 2 + x, y
                - height / 2, width, height, vertexBufferObjectManager);
        FixtureDef pd = org.andengine.d.a.a.d.a(0, 0,
                0, true);
        Body body = org.andengine.d.a.a.d.a(physicsWorld, zone,
                BodyDef.BodyType.StaticBody, pd);
        HashMap orProps = new HashMap();
        orProps.put(ACTION_TYPE, SPEED_CHANGER_TYPE);
        orProps.put(SPEED_CHANGER_TYPE, numero + "");
        body.setUserData(new NamedRecord(AI_TYPE,
                orProps));
    }
}
