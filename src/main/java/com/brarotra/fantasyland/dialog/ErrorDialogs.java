/*
 * Turns integer ids into Android dialogs and fills them, serving both server error codes and
 * in-game dialog ids. createErrorDialog builds a dialog for an id. The low codes become notify or
 * titled message dialogs, some with a runnable run on dismiss or cancel. The higher ids construct
 * a dedicated dialog class. The show helpers put their arguments into HandlerActivity's shared
 * key-value store under fixed keys and then post a dialog id or a task, and populateDialog reads
 * the same keys back for that id to fill the dialog. Each key written by a show method must
 * therefore match the key read in populateDialog, and each cast there must match the class
 * createErrorDialog returns for that id.
 */
package com.brarotra.fantasyland.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.alliance.AlliSeaReportDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureGuideDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureQuickDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureRewardDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureRewardPreviewDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureRewardSummaryDialog;
import com.brarotra.fantasyland.dialog.operation.exchange.ExchangeRuleDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureWinDialog;
import com.brarotra.fantasyland.dialog.alli.AllianceCountdownDialog;
import com.brarotra.fantasyland.activities.alliance.AllianceDetailDialog;
import com.brarotra.fantasyland.activities.alliance.AllianceInstanceDialog;
import com.brarotra.fantasyland.activities.alliance.AllianceInstanceDialog2;
import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.activities.alliance.AlliancePopulationDialog;
import com.brarotra.fantasyland.dialog.alli.AllianceTimeUpDialog;
import com.brarotra.fantasyland.activities.arena.ArenaTrainDialog;
import com.brarotra.fantasyland.activities.arena.ArenaTutorialDialog;
import com.brarotra.fantasyland.dialog.war.AttackTypeDialog;
import com.brarotra.fantasyland.activities.arena.AutoResultDialog;
import com.brarotra.fantasyland.activities.alliance.BattleInfoDialog;
import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.activities.alliance.BattleReportDialog;
import com.brarotra.fantasyland.activities.gamble.GambleMessageDialog;
import com.brarotra.fantasyland.activities.gamble.BattleResultDialog;
import com.brarotra.fantasyland.dialog.alli.BuildDockDialog;
import com.brarotra.fantasyland.activities.arena.ChampionHistoryDialog;
import com.brarotra.fantasyland.activities.userinfo.ChangePasswordDialog;
import com.brarotra.fantasyland.dialog.chestreward.ChestActionDialog;
import com.brarotra.fantasyland.activities.alliance.ContributionDialog;
import com.brarotra.fantasyland.activities.alliance.CreateAllianceDialog;
import com.brarotra.fantasyland.dialog.task.DailyMojoDialog;
import com.brarotra.fantasyland.activities.alliance.DeclareWarDialog;
import com.brarotra.fantasyland.herodecompose.DecomposeResultDialog;
import com.brarotra.fantasyland.herodecompose.DecomposeWarnDialog;
import com.brarotra.fantasyland.activities.warriormagic.WarriorMagicUpgradeDialog;
import com.brarotra.fantasyland.activities.zombiewar.ZombieWarDialog;
import com.brarotra.fantasyland.dialog.alli.DepositDialog;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.configs.tasks.TaskItem;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.ArmyData$HeroInType;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.data.noti.FriendConquerLetter;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.dialog.adventure.AdvenStarRewardsDialog;
import com.brarotra.fantasyland.dialog.war.FormationChooseDialog;
import com.brarotra.fantasyland.dialog.war.FormationDetailDialog;
import com.brarotra.fantasyland.activities.gamble.GambleFindUserDialog;
import com.brarotra.fantasyland.dialog.adventure.AdventureSweepResultDialog;
import com.brarotra.fantasyland.activities.gamble.GambleHeroRankDialog;
import com.brarotra.fantasyland.gem.GemDetachDialog;
import com.brarotra.fantasyland.activities.userinfo.HeadChooseDialog;
import com.brarotra.fantasyland.hero.medal.HeroMedalDialog;
import com.brarotra.fantasyland.dialog.war.InviteFriendDialog;
import com.brarotra.fantasyland.activities.login.LoginRewardDialog;
import com.brarotra.fantasyland.dialog.operation.LuckyDrawResultDialog;
import com.brarotra.fantasyland.dialog.alli.MemberStateDialog;
import com.brarotra.fantasyland.payments.PayOptionsDialog;
import com.brarotra.fantasyland.activities.conquer.PeaceDialog;
import com.brarotra.fantasyland.activities.arena.PlayerDetailDialog;
import com.brarotra.fantasyland.activities.castle.RestrainDialog;
import com.brarotra.fantasyland.hero.medal.RuneDialog;
import com.brarotra.fantasyland.dialog.chestreward.ChestRewardDialog;
import com.brarotra.fantasyland.dialog.operation.BackRewardDialog;
import com.brarotra.fantasyland.hero.medal.RuneResultDialog;
import com.brarotra.fantasyland.dialog.alli.SeaWarDialog;
import com.brarotra.fantasyland.dialog.chat.SelectFriendDialog;
import com.brarotra.fantasyland.activities.alliance.ShareProp;
import com.brarotra.fantasyland.dialog.alli.ShipGrowthDialog;
import com.brarotra.fantasyland.dialog.tech.TechDetailDialog;
import com.brarotra.fantasyland.dialog.alli.ShipSoldierDialog;
import com.brarotra.fantasyland.activities.produce.SoldierIntroDialog;
import com.brarotra.fantasyland.activities.upgrade.SoldierUpgradeDialog;
import com.brarotra.fantasyland.dialog.task.TaskConDialog;
import com.brarotra.fantasyland.dialog.war.conquer.ConquerResultDialog;
import com.brarotra.fantasyland.activities.tasks.TaskIntroDialog;
import com.brarotra.fantasyland.dialog.war.result.AllianceResultDialog;
import com.brarotra.fantasyland.dialog.war.result.ReviveDialog;
import com.brarotra.fantasyland.dialog.war.result.SelfResultDialog;
import com.brarotra.fantasyland.dialog.war.result.SimpleWarDialog;
import com.brarotra.fantasyland.dialog.war.result.TiantiResultDialog;
import com.brarotra.fantasyland.dialog.war.result.WarReplayDialog;
import com.brarotra.fantasyland.dialog.war.result.WarResultDialog;
import com.brarotra.fantasyland.dialog.war.result.WarResultDialog2;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.activities.tech.TechUpgradeDialog;
import com.brarotra.fantasyland.hero.UniqueSpellDialog;
import com.brarotra.fantasyland.dialog.war.conquer.WarRiResultDialog;
import com.brarotra.fantasyland.activities.warriormagic.WarriorMagicDetailDialog;
import com.brarotra.fantasyland.activities.warriormagic.WarriorMagicResetDialog;
import com.brarotra.fantasyland.hero.medal.MedalUpgradeDialog;
import com.brarotra.fantasyland.activities.zombiewar.ZombieReplayDialog;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.ui.equip.FixEquipDialog;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Holds only static methods and no fields; the data a dialog needs passes through
 * HandlerActivity's store and the singletons read below.
 */
@SuppressWarnings("unchecked")
public class ErrorDialogs {
	// Builds the dialog for an error code or dialog id
	public static Dialog createErrorDialog(HandlerActivity activity, int errorCode) {

		// Ids up to 106 are error codes answered with message dialogs, and from 250 up each id
		// names a dialog. Several ids share a branch (84 and 85, 250 and 309, 301 and 302), and 65
		// and 367 both build a GambleMessageDialog that populateDialog fills differently. An id
		// with no case, such as 2 or 500, falls to default and gets the unknown-error dialog.
		switch (errorCode) {
		case 1:
			// createResDialog attaches ResetDataRunnable as the dismiss action. Codes 1, 4, 10,
			// 24, 25, 28 and 45 and the default branch all take this path.
			return createResDialog(activity, R.string.unknown_error);
		case 3:
			// A non-null runnable makes setupDialogContent show the OK button and hand
			// ReturnToLoginRunnable to the dismiss listener.
			return createNotifyDialog(R.string.error_password_fail, new ReturnToLoginRunnable());
		case 4:
			return createResDialog(activity, R.string.need_re_login);
		case 8:
			return createNotifyDialog(R.string.error_name_not_available, null);
		case 9:
			return createNotifyDialog(R.string.error_email_not_available, null);
		case 10:
			return createResDialog(activity, R.string.no_user);
		case 11:
			// The "content" value is read from the shared store when the dialog is built. The yes
			// button runs ResetAndOpenUrlRunnable, and cancelling runs ResetDataQuietRunnable
			// through the cancel listener.
			return createTwoResDialog(UiUtils.getString(R.string.please_upgrade), HandlerActivity.takeString("content"),
					new ResetAndOpenUrlRunnable(activity), new ResetDataQuietRunnable());
		case 13:
			return createNotifyDialog(R.string.cannot_steal, null);
		case 15:
			// createNoArmyLeftCallback returns a NoArmyLeftRunnable, so closing this dialog still runs
			// that runnable.
			return createNotifyDialog(R.string.conquer_by_others, createNoArmyLeftCallback());
		case 16:
			return createNotifyDialog(R.string.rescue_after_other, createNoArmyLeftCallback());
		case 18:
			return createNotifyDialog(R.string.conquer_max, null);
		case 19:
			return createNotifyDialog(R.string.conquer_too_soon, null);
		case 20:
			return createNotifyDialog(R.string.tax_later, null);
		case 21:
			return createNotifyDialog(R.string.conquer_not_by_you, createNoArmyLeftCallback());
		case 22:
			return createNotifyDialog(R.string.enlarge_city_max, null);
		case 24:
			return createResDialog(activity, R.string.error_token_expired);
		case 25:
			return createResDialog(activity, R.string.banned);
		case 26:
			return createNotifyDialog(R.string.your_friend_max, null);
		case 27:
			return createNotifyDialog(R.string.target_friend_max, null);
		case 28:
			return createResDialog(activity, R.string.error_unknown);
		case 29:
			return createNotifyDialog(R.string.duplicate_conquer, null);
		case 30:
			return createNotifyDialog(R.string.building_burn_down, null);
		case 31:
			return createNotifyDialog(R.string.error_chest_full, null);
		case 32:
			return createNotifyDialog(R.string.error_not_enought_level_enlarge, null);
		case 33:
			return createNotifyDialog(R.string.already_slave, null);
		case 34:
			return createNotifyDialog(R.string.error_in_protecting, null);
		case 36:
			return createNotifyDialog(R.string.error_limited_user_warnning, null);
		case 37:
			// Title and message both come from resources with no runnable, so when the message
			// text is non-empty setupDialogContent hides the left button and shows only the back
			// button.
			return createTitledDialog(UiUtils.getString(R.string.error_cannot_reset_title), UiUtils.getString(R.string.error_cannot_reset_message));
		case 38:
			return createTitledDialog(UiUtils.getString(R.string.error_limited_target_title), UiUtils.getString(R.string.error_limited_target_message));
		case 39:
			return createNotifyDialog(R.string.error_email_not_exist, null);
		case 40:
			return createNotifyDialog(R.string.error_conquer_started, null);
		case 41:
			return createNotifyDialog(R.string.error_max_help_defence, null);
		case 42:
			return createNotifyDialog(R.string.error_rescue_unnecessary, null);
		case 43:
			// Building this dialog also removes the matching friend-conquer letter from local
			// storage, so that side effect happens at creation and not when the dialog is shown.
			return createFriendConquerFailDialog(activity);
		case 44:
			return createNotifyDialog(R.string.error_invite_friend_conquer_too_soon, null);
		case 45:
			return createResDialog(activity, R.string.error_need_update_config);
		case 46:
			return createNotifyDialog(R.string.error_rescue_enemy_changed, createNoArmyLeftCallback());
		case 49:
			return createNotifyDialog(R.string.error_alliance_full, null);
		case 50:
			return createNotifyDialog(R.string.error_alliance_applicant_full, null);
		case 51:
			return createNotifyDialog(R.string.error_target_nowar, null);
		case 52:
			return createNotifyDialog(R.string.error_alliance_war_finished, null);
		case 53:
			return createNotifyDialog(R.string.error_alliance_war_not_prepared, null);
		case 54:
			return createNotifyDialog(R.string.error_alliance_conquer_too_soon, null);
		case 55:
			return createNotifyDialog(R.string.error_cannot_use_self_refer, null);
		case 56:
			return createNotifyDialog(R.string.alliance_leadexit_disable_war, null);
		case 57:
			return createNotifyDialog(R.string.alliance_cannot_fight, null);
		case 58:
			return createNotifyDialog(R.string.alliance_already_fight, null);
		case 59:
			return createNotifyDialog(R.string.error_alliance_not_found, null);
		case 60:
			// The deputy limit is read from GameConfig when the dialog is built and formatted into
			// the title. The message is null, so setupDialogContent gives an OK button with no
			// runnable of its own.
			return createTitledDialog(
					UiUtils.formatResource(R.string.error_alliance_too_many_duty_chief, Integer.toString(GameConfig.alliDeputyMax)), null);
		case 61:
			return createNotifyDialog(R.string.error_alliance_war_daily_max_declare, null);
		case 62:
			return createNotifyDialog(R.string.error_alli_peace_changed, null);
		case 63:
			return createNotifyDialog(R.string.error_quit_alliance_in_same_day, null);
		case 64:
			return createNotifyDialog(R.string.error_join_alliancewar_in_same_day, null);
		case 65:
			// Built bare; populateDialog case 65 supplies its title and cancel flag.
			return new GambleMessageDialog(activity);

		case 67:
			// Title and message start null, and populateDialog case 67 sets the title from the
			// stored gold and crystal amounts. Because the message was null at setup, this dialog
			// keeps the OK button.
			return createTitledDialog(null, null);
		case 70:
			// When the store holds a download url, the player gets a confirm dialog whose yes
			// button runs ResetAndShowMessageRunnable with that url. Without one, only the
			// wait-for-upgrade title is shown.
			final String contentUrl = HandlerActivity.takeString("c_d_url");
			return contentUrl != null ? createTwoResDialogWithCallback(UiUtils.getString(R.string.error_please_upgrade), null, new ResetAndShowMessageRunnable(activity, contentUrl))
					: createTitledDialog(UiUtils.getString(R.string.error_wait_upgrade), null);
		case 71:
			return createNotifyDialog(R.string.error_equip_pack_full, null);
		case 72:
			return createNotifyDialog(R.string.error_alliance_cannot_quit_in_war, null);
		case 73:
			// populateDialog case 73 fills in the title from the stored "title" string.
			return createTitledDialog(null, null);
		case 74:
			return createNotifyDialog(R.string.error_create_alliance_cage_too_soon, null);
		case 75:
			return createNotifyDialog(R.string.error_sell_alliance_cage_too_soon, null);
		case 76:
			return createTitledDialog(
					UiUtils.formatResource(R.string.error_cannot_sell_after_changed_device, Integer.toString(GameConfig.equipSellDisabled)), null);
		case 77:
			// Starts as a yes-button confirm with no actions. populateDialog case 77 sets the
			// title from the stored text and replaces the yes button's action with
			// ShowBuildingActivityRunnable.
			return createTwoResDialog(null, null);

		case 78:
			// The one-argument createTitledDialog passes a null message and a null runnable, so
			// each of these dialogs shows its title above an OK button with no runnable of its
			// own.
			return createTitledDialog(UiUtils.getString(R.string.error_conquer_modify));
		case 79:
			return createTitledDialog(UiUtils.getString(R.string.error_alli_equip_disable));
		case 80:
			return createTitledDialog(UiUtils.getString(R.string.error_channel_gift_invalid));
		case 81:
			return createTitledDialog(UiUtils.getString(R.string.error_channel_gift_got));
		case 82:
			return createTitledDialog(UiUtils.getString(R.string.error_channel_gift_used));
		case 83:
			return createTitledDialog(UiUtils.getString(R.string.error_channel_gift_expire));
		case 84:
		case 85:
			return createTitledDialog(UiUtils.getString(R.string.error_group_war_error_status));
		case 86:
			return createTitledDialog(UiUtils.getString(R.string.error_group_war_ingame));
		case 87:
			return createTitledDialog(UiUtils.getString(R.string.error_alliance_user_is_removing));
		case 88:
			// The multi-PVP state is reset to idle as soon as this dialog is built, before the
			// player sees it.
			DataManager.instance.getMultiPvpState().setState(MultiPVPState$MultiState.idle);
			return createTitledDialog(UiUtils.getString(R.string.error_group_war_not_exists));
		case 89:
			// The message starts null and is filled from the stored "content" string in
			// populateDialog case 89.
			return createTitledDialog(null);
		case 90:
			// The mojo cost comes from GameConfig at build time and is formatted into the title.
			return createTitledDialog(UiUtils.formatResource(R.string.error_not_enough_mojo_to_lock_patch, Integer.toString(GameConfig.alliPatchProtectCost)));
		case 91:
			return createTitledDialog(UiUtils.getString(R.string.error_group_team_version));
		case 92:
			return createTitledDialog(UiUtils.getString(R.string.error_group_inviter_full));
		case 93:
			return createTitledDialog(UiUtils.getString(R.string.error_group_team_join));
		case 94:
			return createTitledDialog(UiUtils.getString(R.string.error_group_no_team));
		case 95:
			return createTitledDialog(UiUtils.getString(R.string.error_playback_notexist));
		case 96:
			return createTitledDialog(UiUtils.getString(R.string.equip_full));
		case 97:
			return createTitledDialog(UiUtils.getString(R.string.skill_full));
		case 98:
			return createTitledDialog(UiUtils.getString(R.string.error_other_alli_member));
		case 99:
			return createTitledDialog(UiUtils.getString(R.string.error_invalid_content));
			
		case 101:
			return createTitledDialog(UiUtils.getString(R.string.gamble_act_content1));
		case 102:
			// A confirm titled with the notify string. populateDialog case 102 hides the back
			// button, adds the stored content and binds the yes button to NotifyConfirmRunnable.
			return createResNotifyDialog(R.string.notify, null);
		case 106:
			return createTitledDialog(UiUtils.getString(R.string.error_exchange_act_city_not_match));
		case 250:
		case 309:
			// Both ids get a bare built dialog. populateDialog fills 250 as a single-action
			// message and 309 as a confirm with its own button text, enabled flag and cancel
			// action.
			return new DialogBuilder(activity).build();
		case 252:
			return createNotifyDialog(R.string.cannot_build_here, null);
		case 253:
			return FriendsActivity.createAddFriendDialog(activity);
		case 254:
			return FriendsActivity.createRemoveFriendDialog(activity);
		case 255:
			return FriendsActivity.createDeleteFriendDialog(activity);
		case 256:
			return ArenaActivity.createDialog(activity);
		case 257:
			// populateDialog case 257 replaces the left button's click listener with
			// SwitchAccountClickListener for the stored user key.
			return createResNotifyDialog(R.string.confirm_to_withdraw_conquer, null);
		case 258:
			// populateDialog case 258 shows the task whose id is stored under "id".
			return new TaskConDialog(activity);
		case 259:
			return new TaskIntroDialog(activity);
		case 262:
			return new WarResultDialog(activity);
		case 264:
			return new LevelUpDialog2(activity);
		case 265:
			return new LevelUpDialog(activity);
		case 267:
			return new SlaveProduceDialog(activity);
		case 268:
			return new LoginRewardDialog(activity);
		case 269:
			return new ConfirmDialog(activity);
		case 271:
			return createQuitTutorialDialog(activity);
		case 272:
			// Closing the dialog runs ResetDataSilentRunnable through the dismiss listener.
			return createNotifyDialog(R.string.restart_teach, new ResetDataSilentRunnable());
		case 300:
			// Purchase dialogs come from PurchaseHelper factories, not from a constructor here.
			return PurchaseHelper.createBuyMojoDialog();
		case 301:
		case 302:
			// Ids 301 and 302 share one dialog shape. populateDialog gives 301 a fixed title and
			// 302 the title stored under "intent_title".
			return PurchaseHelper.createResourceConfirmDialog();
		case 303:
			return PurchaseHelper.createSuccessConfirmDialog();
		case 304:
			return new ProductTimeDialog(activity);
		case 305:
			return new ChestRewardDialog(activity);
		case 306:
			return new ChestActionDialog(activity);
		case 307:
			return new PayOptionsDialog(activity);
		case 308:
			return new DailyMojoDialog(activity);
		case 310:
			// Works like case 11 but with no cancel action; the yes button runs
			// ResetAndOpenUrlQuietRunnable.
			return createTwoResDialogWithCallback(UiUtils.getString(R.string.notify_upgrade), HandlerActivity.takeString("content"), new ResetAndOpenUrlQuietRunnable(activity));
		case 311:
			return createCheckoutNotSupportedDialog(activity);
		case 312:
			return new RivalsDialog(activity);
		case 313:
			return new HelpStealDialog(activity);
		case 314:
			return new FixEquipDialog(activity);
		case 320:
			// The shown level is one above GameConfig.protectLevel, so a protectLevel of 9 prints
			// 10.
			return createDimmedDialog(UiUtils.getString(R.string.god_protect), 
					UiUtils.formatResource(R.string.protection_note, Integer.toString(GameConfig.protectLevel + 1)), 0.6F);
		case 321:
			// Formats two values into the title: the protection level plus one and the warrior
			// revive count.
			return createDimmedDialog(UiUtils.formatResource(R.string.protection_cancel,
					Integer.toString(GameConfig.protectLevel + 1), Integer.toString(GameConfig.warriorReviveTimes)), null, 0.6F);
		case 322:
			return createDimmedDialog(UiUtils.getString(R.string.error_limited_user_title), null, 0.6F);
		case 323:
			return createDimmedDialog(UiUtils.getString(R.string.anti_cheater_title), UiUtils.getString(R.string.anti_cheater_note), 0.8F);
		case 325:
			return new GameTipsDialog(activity);
		case 330:
			return new InviteFriendDialog(activity);
		case 331:
			return new AttackTypeDialog(activity);
		case 332:
			// Built with the unformatted warning text and EmailSupportRunnable as the dismiss
			// action, then narrowed to 0.6 width. populateDialog case 332 re-formats the title
			// with the stored order id.
			MessageDialog dialog = createTitledDialog(UiUtils.getString(R.string.error_account_pay_ban_warning), null, new EmailSupportRunnable());
			dialog.setWidthRatioFixedHeight(0.6F);
			return dialog;
		case 333:
			return new ConquerResultDialog(activity);
		case 334:
			return new WarResultDialog2(activity);
		case 335:
			return new CityResTransferDialog(activity);
		case 336:
			// The minimum transfer count is read from GameConfig when the dialog is built.
			return createTitledDialog(UiUtils.formatResource(R.string.cityres_transfer_min, Integer.toString(GameConfig.minResTransferCount)));
		case 337:
			return new SoldierUpgradeDialog(activity);
		case 338:
			return new FormationChooseDialog(activity);
		case 339:
			return new AdventureRewardDialog(activity);
		case 340:
			return new OnlineActivityDialog(activity);
		case 342:
			return new TechUpgradeDialog(activity);
		case 343:
			return new PurchaseCountDialog(activity);
		case 344:
			return new BuildingUpgradeDialog(activity);
		case 345:
			return new GemDetachDialog(activity);
		case 346:
			return new PromoDetailDialog(activity);
		case 347:
			return new AutoResultDialog(activity);
		case 349:
			return new GambleFindUserDialog(activity);
		case 350:
			return new BattleResultDialog(activity);
		case 351:
			return new AllianceDetailDialog(activity);
		case 352:
			return new CreateAllianceDialog(activity);
		case 354:
			return new AlliancePopulationDialog(activity);
		case 356:
			return new ContributionDialog(activity);
		case 357:
			return new ReputationDialog(activity);
		case 358:
			return new ShareProp(activity);
		case 359:
			return new DeclareWarDialog(activity);
		case 360:
			return new BattleReportDialog(activity);
		case 361:
			return new WarReplayDialog(activity);
		case 363:
			return new AllianceResultDialog(activity);
			
		case 364:
			// Fully qualified because this package has its own ChestRewardDialog, which is
			// distinct from the chestreward class built for id 305 and cast in populateDialog.
			return new com.brarotra.fantasyland.dialog.ChestRewardDialog(activity);
		case 365:
			return new AllianceCountdownDialog(activity);
		case 366:
			// Title and message start null. populateDialog case 366 takes them from the current
			// alliance battle plan, and leaves them null when there is no plan.
			return createDimmedDialog(null, null, 0.8F);
		case 367:
			return new GambleMessageDialog(activity);
		case 368:
			return new DepositDialog(activity);
		case 369:
			return new AllianceTimeUpDialog(activity);
		case 370:
			return new SelfResultDialog(activity);
		case 372:
			return new GambleHeroRankDialog(activity);
		case 373:
			return new HarvestResultDialog(activity);
		case 374:
			return new DecomposeResultDialog(activity);
		case 375:
			return new EquipUpgradeDialog(activity);
		case 376:
			return new FormationDetailDialog(activity);
		case 377:
			return new ServerListDialog(activity);
		case 378:
			return new HeroMedalDialog(activity);
		case 379:
			return new SkillUpgradeDialog(activity);
		case 380:
			return new SelectFriendDialog(activity);
		case 384:
			return new AllianceInstanceDialog(activity);
		case 385:
			return new AllianceInstanceDialog2(activity);
		case 387:
			return new AdventureGuideDialog(activity);
		case 388:
			return new WarRiResultDialog(activity);
		case 389:
			return new PeaceDialog(activity);
		case 390:
			return new GiftCodeDialog(activity);
		case 391:
			return new SoldierIntroDialog(activity);
		case 392:
			return new AdventureWinDialog(activity);
		case 393:
			// This is the alliance BattleResultDialog, not the gamble one built for id 350;
			// populateDialog has no case for 393.
			return new com.brarotra.fantasyland.activities.alliance.BattleResultDialog(activity);
		case 394:
			return new ChargeHelpDialog(activity);
		case 395:
			return new ReportDialog(activity);
		case 396:
			return new BattleInfoDialog(activity);
		case 397:
			return new ChampionHistoryDialog(activity);
		case 398:
			return new AdventureRewardSummaryDialog(activity);
		case 399:
			return new RankDialog(activity);
		case 400:
			return new ReviveDialog(activity);
		case 401:
			return new ChestDialog(activity);
		case 402:
			return new UserListDialog(activity);
		case 403:
			return new AutoArenaNotifyDialog(activity);
		case 404:
			return new RewardsDialog(activity);
		case 405:
			return new PromoBoxDialog(activity);
		case 406:
			return new ArenaTrainDialog(activity);
		case 407:
			return new ArenaTutorialDialog(activity);
		case 408:
			return new MedalUpgradeDialog(activity);
		case 409:
			return new RuneDialog(activity);
		case 410:
			return new RuneResultDialog(activity);
		case 411:
			return new SimpleWarDialog(activity);
		case 412:
			return new RestrainDialog(activity);
		case 413:
			return new HeadChooseDialog(activity);
		case 414:
			return new ChangePasswordDialog(activity);
		case 415:
			return new ExchangeRuleDialog(activity);
		case 416:
			return new AnimationDialog(activity);
		case 417:
			return new DecomposeWarnDialog(activity);
		case 418:
			return new QuitDialog(activity);
		case 420:
			return new UniqueSpellDialog(activity);
		case 421:
			return new BuildDockDialog(activity);
		case 422:
			return new ShipSoldierDialog(activity);
		case 423:
			return new SeaWarDialog(activity);
		case 424:
			return new ShipGrowthDialog(activity);
		case 428:
			return new AlliSeaReportDialog(activity);
		case 430:
			return new LanguageDialog(activity);
		case 432:
			return new AdventureQuickDialog(activity);
		case 433:
			return new AdventureSweepResultDialog(activity);
		case 434:
			return new SeaEquipDialog(activity);
		case 435:
			return new LuckyDrawResultDialog(activity);
		case 436:
			return new EnlargeCityDialog(activity);
		case 437:
			return new JoinAllianceDialog(activity);
		case 438:
			return new AdvenStarRewardsDialog(activity);
		case 439:
			return new AdventureRewardPreviewDialog(activity);
		case 440:
			return new FeedPetDialog(activity);
		case 441:
			return new TechDetailDialog(activity);
		case 442:
			return new PetSkillUpDialog(activity);
		case 443:
			return new ArmyDetailDialog(activity);
		case 444:
			return new TiantiResultDialog(activity);
		case 445:
			return new MemberStateDialog(activity);
		case 446:
			return new AssistorDialog(activity);
		case 447:
			return new BlessUpDialog(activity);
		case 448:
			return new BackRewardDialog(activity);
		case 449:
			// This is the operation-package UserListDialog; id 402 builds the other
			// UserListDialog, the one populateDialog casts to load users.
			return new com.brarotra.fantasyland.dialog.operation.UserListDialog(activity);
		case 450:
			return new WarriorMagicUpgradeDialog(activity);
		case 451:
			return new WarriorMagicDetailDialog(activity);
		case 452:
			return new WarriorMagicResetDialog(activity);
		case 453:
			return new PlayerDetailDialog(activity);
		case 454:
			return new ZombieReplayDialog(activity);
		case 455:
			return new ZombieWarDialog(activity);
		case 456:
			return new CityDialog(activity);
		default:
			// Any unlisted id lands here and gets the unknown-error dialog with ResetDataRunnable
			// on dismiss.
			return createResDialog(activity, R.string.unknown_error);
		}
	}
	
	// Message dialog with a fixed width ratio
	private static MessageDialog createDimmedDialog(CharSequence title, CharSequence message, float widthRatio) {
		// Goes through createTitledDialog, so the button layout follows the same rule as other
		// titled dialogs; callers pass 0.6F or 0.8F.
		MessageDialog dialog = createTitledDialog(title, message);
		dialog.setWidthRatioFixedHeight(widthRatio);
		return dialog;
	}
	
	public static void showMessage(int errorCode) {
		// The argument is resolved with UiUtils.getString, so it must be a string resource id, not
		// one of the codes createErrorDialog switches on.
		showMessage(UiUtils.getString(errorCode));
	}
	
	public static BuildingItem getBuildingItem(HandlerActivity activity) {
		// Looks up the building whose key was stored under "buildings". populateDialog uses it for
		// ids 304 and 344.
		String buildingKey = HandlerActivity.takeString("buildings");
		return GameManager.instance.findBuilding(buildingKey);
	}
	
	/**
	 * Returns a runnable that acts when the dialog closes, not a no-op.
	 */
	private static Runnable createNoArmyLeftCallback() {
		return new NoArmyLeftRunnable();
	}
	
	public static void showConfirm(int titleId, int contentId, int buttonId, Runnable runnable, Runnable cancelRunnable) {
		// Resolves both string ids and goes through showWithButton, so the button starts enabled.
		showWithButton(UiUtils.getString(titleId), UiUtils.getString(contentId), buttonId, runnable, cancelRunnable);
	}
	
	public static void showConfirmWithResIds(
			int stoneId, int resourceId, int populationId, int mojoId,
			int contentId, Runnable purchaseRunnable, Runnable cancelRunnable) {
		// The content string becomes the purchase dialog's title, and the four amounts pass
		// through unchanged in order.
		showConfirmWithTitle(stoneId, resourceId, populationId, mojoId, UiUtils.getString(contentId), purchaseRunnable, cancelRunnable);
	}
	
	public static void showConfirmWithTitle(
			int stoneId, int resourceId, int populationId, int mojoId,
			String title, Runnable purchaseRunnable, Runnable cancelRunnable) {
		// PurchaseHelper is started with dialog id 302, and populateDialog case 302 reads its
		// title from this same key.
		HandlerActivity.putValue("intent_title", title);
		PurchaseHelper.startPurchase(stoneId, resourceId, populationId, mojoId, 302, purchaseRunnable, cancelRunnable);
	}
	
	public static void showMessageWithRunnable(int titleId, int contentId, Runnable buttonRunnable) {
		showDialogWithCallback(UiUtils.getString(titleId), UiUtils.getString(contentId), buttonRunnable);
	}

	public static void showConfirmMessage(int titleId, int contentId, Runnable buttonRunnable, Runnable cancelRunnable) {
		showYesNoDialog(UiUtils.getString(titleId), UiUtils.getString(contentId), buttonRunnable, cancelRunnable);
	}
	
	public static void showSellConfirm(int stoneId, int resourceId,
			String content, Runnable purchaseRunnable,
			Runnable cancelRunnable) {
		// The item text is wrapped in dark red inside the confirm_to_sell string. The population
		// and mojo amounts are zero, and id 303 shows the title through showPlainTitled.
		HandlerActivity.putValue("intent_title", UiUtils.formatResource(R.string.confirm_to_sell, UiUtils.wrapDarkRed(content)));
		PurchaseHelper.startPurchase(stoneId, resourceId, 0, 0, 303, purchaseRunnable, cancelRunnable);
	}
	
	public static void showMessageAndRun(int contentId, Runnable runnable) {
		// The resolved string becomes the title, with no message.
		showDialogWithCallback(UiUtils.getString(contentId), null, runnable);
	}
	
	public static void showEnlargeCityConfirm(int contextId, Runnable purchaseRunnable,
			Runnable cancelRunnable) {
		// The first amount slot carries contextId, and the other three are zero.
		showConfirmWithResIds(contextId, 0, 0, 0, R.string.dialog_confirm_enlarge_city, purchaseRunnable, cancelRunnable);
	}
	
	public static void showAdventureResult(int adventureId, int starNumber, int battleScore, boolean win, Reward[] rewards, Reward[] scRewards, 
			boolean isDoubleExp, Integer[] leftSoldiers, WarReplayData replayData) {
		// Rewards travel as int arrays, converted before anything is stored.
		int[] rew = Reward.toIntArray(rewards);
		int[] scRew = Reward.toIntArray(scRewards);
		
		// These values stay in the shared store for the dialog posted below; showWarResultWithXp
		// writes the same keys.
		HandlerActivity.putValue("win", Boolean.valueOf(win));
		HandlerActivity.putValue("rew", rew);
		HandlerActivity.putValue("rob_rew", scRew);
		HandlerActivity.putValue("rat", Integer.valueOf(starNumber));
		HandlerActivity.putValue("score", Integer.valueOf(battleScore));
		HandlerActivity.putValue("id", Integer.valueOf(adventureId));
		HandlerActivity.putValue("xp", Boolean.valueOf(isDoubleExp));
		
		HandlerActivity.putValue("soldiers_d", leftSoldiers);
		// A null replay is not stored, so no "play_b" entry is written for a battle without one.
		if (replayData != null)
			HandlerActivity.putValue("play_b", replayData);
		
		// Id 339 is built as AdventureRewardDialog, and populateDialog calls its populate.
		HandlerActivity.postDialog(339);
	}
	
	public static void showWarResultWithXp(int adventureId, int starNumber, int battleScore, boolean win, Reward[] rewards, Reward[] scRewards, 
			boolean isDoubleExp, boolean scExp, Integer[] leftSoldiers, WarReplayData replayData) {
		// Writes the same keys as showAdventureResult plus "sc_xp", but posts id 392, which is
		// built as AdventureWinDialog.
		int[] rew = Reward.toIntArray(rewards);
		int[] scRew = Reward.toIntArray(scRewards);

		HandlerActivity.putValue("win", Boolean.valueOf(win));
		HandlerActivity.putValue("rew", rew);
		HandlerActivity.putValue("rob_rew", scRew);
		HandlerActivity.putValue("rat", Integer.valueOf(starNumber));
		HandlerActivity.putValue("score", Integer.valueOf(battleScore));
		HandlerActivity.putValue("id", Integer.valueOf(adventureId));
		HandlerActivity.putValue("xp", Boolean.valueOf(isDoubleExp));
		HandlerActivity.putValue("sc_xp", Boolean.valueOf(scExp));
		HandlerActivity.putValue("soldiers_d", leftSoldiers);
		if (replayData != null)
			HandlerActivity.putValue("play_b", replayData);
		
		HandlerActivity.postDialog(392);
	}
	
	public static void showFightResult(HandlerActivity activity, FightingInfoData$FightingType type, boolean win,
			Integer[] leftSoldiers, Integer[] morales, Reward[] rewards, Reward[] robRewards, boolean combat, 
			Reward[] lootRewards,
			WarReplayData replayData, int dialogId) {
		
		// Forwards with no cancel runnable. The combat flag fills the isDoubleExp slot and is
		// stored under "xp".
		showFightResultWithCode(type, win, leftSoldiers, morales, rewards, robRewards, combat, lootRewards, replayData, null, dialogId);
	}
	
	public static void showBurnRemoveConfirm(HandlerActivity activity, BuildingItem buildingItem) {
		// Cost A is looked up for the building's type and level, and its gold, crystal, stone and
		// mojo fill the four purchase slots in that order.
		ItemResourceBundle bundle = ItemConfigs.INSTANCE.getScaledCostA(buildingItem.getType(), buildingItem.getData().getLevel());
		showConfirmWithTitle(bundle.gold, bundle.crystal, bundle.stone, bundle.mojo, UiUtils.getString(R.string.confirm_to_remove_burn),
				new BuildingUseRunnable(activity, buildingItem), null);				
	}
	
	public static void showHelpRemoveConfirm(HandlerActivity activity, BuildingItem buildingItem, String helpUserKey) {
		ItemResourceBundle bundle = ItemConfigs.INSTANCE.getScaledCostB(buildingItem.getType(), buildingItem.getData().getLevel());
		// Xp is the help rate times the sum of the crystal cost, converted to population value,
		// and the gold cost. The result is truncated to int and raised to at least 1, so a product
		// of 0.8 truncates to 0 and becomes 1.
		int xp = (int)(GameConfig.helpBurnXpRate * (ItemConfigs.toPopulationValue(bundle.crystal) + bundle.gold));
		if (xp < 1)
			xp = 1;
		showConfirmWithTitle(bundle.gold, bundle.crystal, bundle.stone, bundle.mojo,
				UiUtils.formatResource(R.string.confirm_to_help_remove_burn, Integer.toString(xp)),
				new BuildingPurchaseRunnable(activity, buildingItem, helpUserKey), null);
	}
	
	public static void showTaskDialog(TaskItem taskItem) {
		// populateDialog case 259 reads this task back and binds it to TaskIntroDialog.
		HandlerActivity.putValue("d_task", taskItem);
		HandlerActivity.postDialog(259);
	}
	
	public static void showFightResultWithCode(FightingInfoData$FightingType type, boolean win,
			Integer[] leftSoldiers, Integer[] morales, Reward[] rewards, Reward[] robRewards, boolean isDoubleExp, 
			Reward[] lootRewards, WarReplayData replayData, Runnable cancelRunnable, int dialogId) {
		// All three reward lists are converted to int arrays first; the loot array is stored only
		// when the conversion gives a non-null result.
		int[] rew = Reward.toIntArray(rewards);
		int[] scRew = Reward.toIntArray(robRewards);
		int[] loot = Reward.toIntArray(lootRewards);

		// The fighting type is stored under "type" in its toString form.
		HandlerActivity.putValue("type", type.toString());
		HandlerActivity.putValue("win", Boolean.valueOf(win));

		HandlerActivity.putValue("soldiers_d", leftSoldiers);
		HandlerActivity.putValue("kil", morales);
		HandlerActivity.putValue("rew", rew);
		HandlerActivity.putValue("rob_rew", scRew);
		HandlerActivity.putValue("xp", Boolean.valueOf(isDoubleExp));
		// The replay, loot and cancel entries are written only when non-null; the other keys are
		// written on every call.
		if (replayData != null)
			HandlerActivity.putValue("play_b", replayData);
		if (loot != null)
			HandlerActivity.putValue("loty", loot);
		if (cancelRunnable != null)
			HandlerActivity.putValue("cancel", cancelRunnable);
		// The caller chooses the dialog id, so the same stored data can feed different result
		// dialogs.
		HandlerActivity.postDialog(dialogId);
	}
	
	public static void showConquerResult(FightingInfoData$FightingType type, boolean win, ConquerJourney journey){
		HandlerActivity.putValue("type", type.toString());
		HandlerActivity.putValue("win", Boolean.valueOf(win));
		HandlerActivity.putValue("re", journey.results);
		// This reads the first result's double-exp flag, so journey.results must hold at least one
		// entry.
		HandlerActivity.putValue("xp", Boolean.valueOf(journey.results[0].isDoubleExp));
		// A friend battle opens 388 (WarRiResultDialog) and any other battle opens 333
		// (ConquerResultDialog). populateDialog attaches the activity in both cases.
		HandlerActivity.postDialog(journey.isFriendBattle() ? 388 : 333);
	}
	
	private static void setupDialogButton(MessageDialog dialog, CharSequence title, CharSequence message, int buttonResId, 
			boolean enabled, Runnable buttonRunnable, Runnable cancelRunnable) {
		dialog.setTitleAndMessage(title, message);
		// The left button gets the given label, runnable and enabled flag; a disabled button is
		// how a confirm can be shown but not accepted.
		dialog.setLeftButton(buttonResId, buttonRunnable).setEnabled(enabled);
		// With a null cancelRunnable the cancel listener is set to null, replacing any listener
		// from an earlier setup of this dialog.
		if (cancelRunnable != null)
			dialog.setOnCancelListener(new CancelRunnableListener(cancelRunnable));
		else
			dialog.setOnCancelListener(null);
	}
	
	private static void setupDialogContent(final MessageDialog dialog, CharSequence title, 
			CharSequence message, Runnable runnable) {
		dialog.setTitleAndMessage(title, message);
		// The dismiss listener is set even when the runnable is null.
		dialog.setOnDismissListener(new DismissRunnableListener(runnable));
		// A dialog with real message text and no action gets only the back button. A title-only
		// dialog, an empty message or any runnable gives an OK button instead, whose own action is
		// null, so the runnable reaches the dialog only through the dismiss listener.
		if (runnable == null && message != null && !message.equals("")) {
			dialog.hideLeftButton();
			dialog.setBackButtonVisible(true);
		}
		else {
			dialog.setLeftButton(android.R.string.ok, null);
			dialog.setBackButtonVisible(false);
		}
	}
	
	private static void setupConfirmDialog(final MessageDialog dialog, CharSequence title, 
			CharSequence message, Runnable buttonRunnable, Runnable cancelRunnable) {
		// Confirm dialogs always use the yes label and start enabled.
		setupDialogButton(dialog, title, message, android.R.string.yes, true, buttonRunnable, cancelRunnable);
	}
	
	public static void showText(CharSequence text) {
		showDialogWithCallback(text, null, null);
	}
	
	public static void showTitleAndText(CharSequence text, CharSequence message) {
		showDialogWithCallback(text, message, null);
	}
	
	public static void showWithButton(CharSequence title, CharSequence message, int buttonResId, 
			Runnable buttonRunnable, Runnable cancelRunnable) {
		showDialogRequest(title, message, buttonResId, true, buttonRunnable, cancelRunnable);
	}
	
	public static void showDialogRequest(CharSequence title, CharSequence message, int buttonResId, 
			boolean enabled, Runnable buttonRunnable, Runnable cancelRunnable) {
		HandlerActivity.postTask(new ShowDetailedConfirmDialogRunnable(title, message, buttonResId, enabled, buttonRunnable, cancelRunnable));
	}
	
	public static void showDialogWithCallback(CharSequence title, CharSequence message, Runnable runnable) {
		HandlerActivity.postTask(new ShowConfirmDialogRunnable(title, message, runnable));
	}
	
	public static void showYesNoDialog(CharSequence title, CharSequence message, Runnable yesRunnable, Runnable noRunnable) {
		showWithButton(title, message, android.R.string.yes, yesRunnable, noRunnable);
	}
	
	public static void showTextWithCallback(CharSequence contentId, Runnable runnable) {
		// The text becomes the title, with no message and no cancel action.
		showYesNoDialog(contentId, null, runnable, null);
	}
	
	public static void showMessage(String message) {
		showMessage(message, null);
	}
	
	public static void showMessage(String title, String message) {
		// populateDialog case 250 reads both keys back through restoreDialogFromIntent.
		HandlerActivity.putValue("intent_title", title);
		HandlerActivity.putValue("intent_message", message);
		HandlerActivity.postDialog(250);
	}
	
	public static void showZombieResult(Integer[] leftSoldiers, Integer[] morales, Reward[] rewards, WarReplayData replayData){
		int[] rew = Reward.toIntArray(rewards);

		// A zombie result is always stored as a win, and the replay is written even when it is
		// null. Id 454 has no case in populateDialog.
		HandlerActivity.putValue("type", FightingInfoData$FightingType.Zombie.toString());
		HandlerActivity.putValue("win", Boolean.valueOf(true));

		HandlerActivity.putValue("soldiers_d", leftSoldiers);
		HandlerActivity.putValue("kil", morales);
		HandlerActivity.putValue("rew", rew);
		HandlerActivity.putValue("play_b", replayData);
		HandlerActivity.postDialog(454);
	}
	
	// Populate dialogs
	
	public static void populateDialog(HandlerActivity activity, int dialogId, Dialog dialog, Bundle bundle) {
		// Nothing is filled unless both an activity and a dialog exist. Each cast below must match
		// the class createErrorDialog builds for the same id, or it throws ClassCastException.
		if (activity == null || dialog == null)
			return;
		
		switch (dialogId) {
		case 250:
			restoreDialogFromIntent(dialog);
			break;
		case 20:
			// Defaults to 1 when no "tax_tl" value is stored. The number replaces the plain
			// tax_later message set at creation.
			final int time = HandlerActivity.peekInt("tax_tl", 1);
			((MessageDialog)dialog).setMessage(UiUtils.formatResource(R.string.tax_later, "" + (time)));
			break;
		case 32:
			// The stored level, defaulting to 1, replaces the message the dialog was created with.
			final String content = UiUtils.formatResource(R.string.requirements_level, 
					Integer.toString(HandlerActivity.peekInt("level", 1)));
			((MessageDialog)dialog).setMessage(content);
			break;
		case 65:
			final GambleMessageDialog gambleDialog = (GambleMessageDialog) dialog;
			// The title and cancel flag must be put before populate, which reads them.
			HandlerActivity.putValue("title", UiUtils.getString(R.string.error_gamble_disable_exchange));
			HandlerActivity.putValue("showCancel", Boolean.valueOf(false));
			gambleDialog.populate();
			break;
		case 67:
			// Both amounts default to 0.
			final int gold = HandlerActivity.takeInt("gold", 0);
			final int crystal = HandlerActivity.takeInt("crystal", 0);
			((MessageDialog)dialog).setTitle(UiUtils.formatResource(R.string.error_alli_contri_exceed,
					Integer.toString(gold), Integer.toString(crystal)));
			break;
		case 73:
			((MessageDialog)dialog).setTitle(HandlerActivity.takeString("title"));
			break;
		case 77:
			// The stored text goes through UiUtils.toHtml before it becomes the title.
			final String moraleMessage = HandlerActivity.takeString("title");
			final MessageDialog messageDialog = ((MessageDialog)dialog);
			messageDialog.setTitle(UiUtils.toHtml(moraleMessage));
			messageDialog.setLeftButton(android.R.string.yes, new ShowBuildingActivityRunnable());
			break;
		case 89:
			((MessageDialog)dialog).setMessage(HandlerActivity.takeString("content"));
			break;
		case 102:
			// The url may be null when nothing was stored under "c_d_url", and the type defaults
			// to 0. Both go to NotifyConfirmRunnable.
			final String downloadUrl = HandlerActivity.takeString("c_d_url");
			final int notifyType = HandlerActivity.takeInt("type", 0);
			final MessageDialog notifyDialog = (MessageDialog) dialog;
			notifyDialog.setBackButtonVisible(false);
			notifyDialog.setMessage(HandlerActivity.takeString("content"));
			notifyDialog.setLeftButton(android.R.string.yes, new NotifyConfirmRunnable(notifyType, activity, downloadUrl));
			break;
		case 253:
			// Ids 253, 254 and 255 share one filler and differ only in the status string.
			FriendsActivity.fillFriendDialog((MessageDialog)dialog, R.string.not_friend);
			break;
		case 254:
			FriendsActivity.fillFriendDialog((MessageDialog)dialog, R.string.is_friend);
			break;
		case 255:
			FriendsActivity.fillFriendDialog((MessageDialog)dialog, R.string.is_unverified_friend);
			break;
		case 256:
			ArenaActivity.bindButtons(activity, dialog);
			break;
		case 257:
			final String userKey = HandlerActivity.takeString("user_k");
			((MessageDialog)dialog).getLeftTextButton().setOnClickListener(new SwitchAccountClickListener(userKey));
			break;
		case 258:
			((TaskConDialog)dialog).showTask(HandlerActivity.peekInt("id", 0));
			break;
		case 259:
			((TaskIntroDialog)dialog).bindTask((TaskItem)HandlerActivity.takeValue("d_task"));
			break;
		case 264:
			((LevelUpDialog2)dialog).showLevel(HandlerActivity.peekInt("level", 1));
			break;
		case 265:
			((LevelUpDialog)dialog).showLevel(HandlerActivity.peekInt("level", 1));
			break;
		case 268:
			((LoginRewardDialog)dialog).populate();
			break;
		case 301:
			PurchaseHelper.showTitledById(R.string.want_use_mojo_instead, dialog);
			break;
		case 302:
			// preTitle is declared here and reused by case 303, since all cases of a switch share
			// one scope.
			String preTitle = HandlerActivity.takeString("intent_title");
			PurchaseHelper.showTitled(preTitle, dialog);
	        break;
		case 303:
			preTitle = HandlerActivity.takeString("intent_title");
			PurchaseHelper.showPlainTitled(preTitle, dialog);
	        break;
		case 304:
			((ProductTimeDialog)dialog).setBuilding(getBuildingItem(activity));
			break;
		case 305:
			((ChestRewardDialog) dialog).populate();
			break;
		case 306:
			((ChestActionDialog)dialog).populate();
			break;
		case 308:
			((DailyMojoDialog)dialog).showMojo(HandlerActivity.peekInt("mojo", 2));
			break;
		case 309:
			restoreConfirmFromIntent(dialog);
			break;
		case 313:
			((HelpStealDialog)dialog).bindButtons(activity);
			break;
		case 314:
			((FixEquipDialog)dialog).attach(activity);
			break;
		case 322:
			// The stored remaining time, defaulting to 0, is rounded to minutes by
			// formatMinutesRounded before formatting.
			final String msg = UiUtils.formatResource(R.string.error_limited_user_message, 
					UiUtils.formatMinutesRounded(HandlerActivity.peekInt("a_l_left", 0))
					);
			((MessageDialog)dialog).setMessage(msg);
			break;
		case 325:
			((GameTipsDialog)dialog).showCurrentTip();
			break;
		case 330:
			((InviteFriendDialog)dialog).populate();
			break;
		case 331:
			((AttackTypeDialog)dialog).attach(activity);
			break;
		case 332:
			// The order id fills the same warning string that was used unformatted at creation.
			final String payOrderId = HandlerActivity.takeString("or_id");
			((MessageDialog)dialog).setTitle(UiUtils.formatResource(R.string.error_account_pay_ban_warning, payOrderId));
			break;
		case 333:
			((ConquerResultDialog)dialog).attach(activity);
			break;
		case 339:
			((AdventureRewardDialog)dialog).populate();
			break;
		case 340:
			((OnlineActivityDialog)dialog).populate();
			break;
		case 343:
			((PurchaseCountDialog)dialog).attach(activity);
			break;
		case 344:
			((BuildingUpgradeDialog)dialog).setBuilding(getBuildingItem(activity));
			break;
		case 345:
			((GemDetachDialog)dialog).attach(activity);
			break;
		case 346:
			((PromoDetailDialog)dialog).attach(activity);
			break;
		case 349:
			((GambleFindUserDialog) dialog).populate();
			break;
		case 350:
			((BattleResultDialog) dialog).populate();
			break;
		case 351:
			((AllianceDetailDialog) dialog).populate();
			break;
		case 352:
			((CreateAllianceDialog) dialog).populate();
			break;
		case 354:
			((AlliancePopulationDialog) dialog).populate();
			break;
		case 356:
			((ContributionDialog) dialog).populate();
			break;
		case 358:
			((ShareProp)dialog).populate();
			break;
		case 359:
			((DeclareWarDialog) dialog).populate();
			break;
			
		case 366:
			// With no active plan, the dialog keeps the null title and message it was created
			// with.
			final AllianceBattlePlan plan = AllianceBattleController.INSTANCE.getPlan();
			if (plan != null) {
				// The order of checks is PVP, then adventure, then sea mode, then the plain
				// alliance rule, so a plan that is both sea mode and PVP shows the PVP tip.
				final int titleId = plan.isPvp() ? R.string.mplayer_tip_title : (plan.isAdventure() ? R.string.alli_adventure_title : (plan.isSeaMode() ? R.string.seawar_rule : R.string.alli_rule));
				final int contentId = plan.isPvp() ? R.string.mplayer_tip_msg : (plan.isAdventure() ? R.string.alli_adventure_rule : (plan.isSeaMode() ? R.string.seawar_rule_content : R.string.alli_rule_content));
				// For PVP the message comes from UiUtils.getMplayerTipMessage, and contentId is
				// not shown.
				final String message = plan.isPvp() ? UiUtils.getMplayerTipMessage() : UiUtils.getString(contentId);
				
				((MessageDialog)dialog).setTitleAndMessage(UiUtils.getString(titleId), message);
			}
			break;
		case 367:
			((GambleMessageDialog) dialog).populate();
			break;
		case 368:
			((DepositDialog) dialog).populate();
			break;
		case 373:
			// The harvest data is cast to JSONObject, so anything else stored under "har_a" throws
			// here.
			JSONObject data = (JSONObject)HandlerActivity.takeValue("har_a");
			((HarvestResultDialog) dialog).showHarvest(data);
			break;
		case 380:
			((SelectFriendDialog) dialog).populate();
			break;
		case 388:
			((WarRiResultDialog) dialog).attach(activity);
			break;
		case 392:
			((AdventureWinDialog) dialog).populate();
			break;
		case 402:
			((UserListDialog) dialog).loadUsers();
			break;
		case 408:
			((MedalUpgradeDialog) dialog).populate();
			break;
		case 409:
			((RuneDialog) dialog).bindTarget();
			break;
		case 415:
			((ExchangeRuleDialog) dialog).applyArguments(bundle);
			break;
		case 416:
			((AnimationDialog) dialog).showImage(R.anim.train_f_anim);
			break;
		default:
			break;
		}
	}
	
	private static void restoreDialogFromIntent(Dialog dialog){
		// Reads the title, message and optional confirm callback; whether a callback exists
		// decides the button layout in setupDialogContent.
		CharSequence title = (CharSequence)HandlerActivity.takeValue("intent_title");
		CharSequence message = (CharSequence)HandlerActivity.takeValue("intent_message");
		Runnable runnable = (Runnable)HandlerActivity.takeValue("intent_confirm_cb");
		setupDialogContent((MessageDialog)dialog, title, message, runnable);
	}
	
	private static void restoreConfirmFromIntent(Dialog dialog){
		// Same keys as restoreDialogFromIntent, plus a cancel callback, a button label and an
		// enabled flag.
		CharSequence title = (CharSequence)HandlerActivity.takeValue("intent_title");
		CharSequence message = (CharSequence)HandlerActivity.takeValue("intent_message");
		Runnable runnable = (Runnable)HandlerActivity.takeValue("intent_confirm_cb");
		Runnable cancelRunnable = (Runnable)HandlerActivity.takeValue("intent_cancel_cb");
		// With no stored label the button reads yes, and with no stored flag it starts enabled.
		int buttonResId = HandlerActivity.takeInt("intent_confirm", android.R.string.yes);
		boolean enabled = HandlerActivity.takeBoolean("intent_e_confirm", true);
		setupDialogButton((MessageDialog)dialog, title, message, buttonResId, enabled, runnable, cancelRunnable);
	}
	
	public static boolean checkHelpDefenceLevel(int userLevel, int friendLevel) {
		// -1 marks no error. A level equal to the open level passes.
		int error = -1;
		// The player's own level is checked first, so when both levels are too low only the
		// player's message appears.
		if (userLevel < GameConfig.helpDefenceOpenLevel)
			error = R.string.lowlevel_helpdefence;
		else if (friendLevel < GameConfig.helpDefenceOpenLevel)
			error = R.string.lowlevel_friend_helpdefence;
		
		final boolean blocked = error != -1;
		// The shown level is one above the threshold, so an open level of 10 prints 11. Returns
		// true when blocked, so the caller can stop.
		if (blocked)
			showText(UiUtils.formatResource(error, 
					String.valueOf(GameConfig.helpDefenceOpenLevel + 1)));
		return blocked;
	}
	
	public static boolean checkHelpAttackLevel(int userLevel, boolean myFriend) {
		// A level equal to helpAttackOpenLevel passes. myFriend true picks lowlevel_helpattack and
		// false picks lowlevel_friend_helpattack, and the printed level is the threshold plus one.
		final boolean blocked = userLevel < GameConfig.helpAttackOpenLevel;
		if (blocked)
			showText(UiUtils.formatResource(myFriend ? R.string.lowlevel_helpattack : R.string.lowlevel_friend_helpattack, 
					String.valueOf(GameConfig.helpAttackOpenLevel + 1)));
		return blocked;
	}
	
	public static boolean checkHeroInType(ArmyData$HeroInType type){
		// Checks the current player's army from DataManager.
		final ArmyData armyData = DataManager.instance.getArmyData();
		return checkArmyHeroInType(armyData, type);
	}
	
	public static boolean checkArmyHeroInType(ArmyData armyData, ArmyData$HeroInType type){
		// Returns true when blocked. The alert is posted as a task rather than shown in place.
		boolean blocked = armyData.hasNoSoldiers(type);
		if(blocked)
			HandlerActivity.postTask(new NoArmyAlertRunnable());
		return blocked;
	}
	
	private static MessageDialog createResDialog(HandlerActivity activity, int messageRes) {
		return createNotifyDialog(messageRes, new ResetDataRunnable());
	}
	
	private static MessageDialog createTitledDialog(CharSequence title) {
		return createTitledDialog(title, null, null);
	}
	
	private static MessageDialog createTitledDialog(CharSequence title, CharSequence message) {
		return createTitledDialog(title, message, null);
	}
	
	public static MessageDialog createTwoResDialog(CharSequence title, CharSequence message, Runnable runnable, Runnable cancelRunnable) {
		// Built on HandlerActivity.getActiveActivity(), not on an activity passed in, so it
		// follows whichever activity is active at call time.
		MessageDialog dialog = new DialogBuilder(HandlerActivity.getActiveActivity()).build();
		setupConfirmDialog(dialog, title, message, runnable, cancelRunnable);
		return dialog;
	}
	
	public static MessageDialog createTwoResDialog(CharSequence title, Runnable runnable) {
		return createTwoResDialog(title, null, runnable, null);
	}
	
	public static MessageDialog createTwoResDialogWithCallback(CharSequence title, CharSequence message, Runnable runnable) {
		return createTwoResDialog(title, message, runnable, null);
	}
	
	public static void showConfirmMessage(int titleId, int contentId, Runnable runnable) {
		showConfirmMessage(titleId, contentId, runnable, null);
	}
	
	public static void showResTitleAndMessage(int titleId, int contentId) {
		showDialogWithCallback(UiUtils.getString(titleId), UiUtils.getString(contentId), null);
	}
	
	public static void showResConfirm(int titleId, Runnable runnable) {
		showYesNoDialog(UiUtils.getString(titleId), null, runnable, null);
	}
	
	public static void postIntentMessage(String message) {
		HandlerActivity.postTask(new ShowMessageRunnable(message));
	}
	
	public static void showResMessage(int messageRes) {
		showText(UiUtils.getString(messageRes));
	}
	
	public static void showTwoResMessages(int titleRes, int messageRes) {
		showTitleAndText(UiUtils.getString(titleRes), UiUtils.getString(messageRes));
	}
	
	public static void showConfirmWithCallback(CharSequence content, CharSequence message, Runnable runnable) {
		showYesNoDialog(content, message, runnable, null);
	}
	
	private static MessageDialog createNotifyDialog(int messageRes, Runnable runnable) {
		// Every notify dialog carries the notify string as its title and the resource text as its
		// message.
		return createTitledDialog(UiUtils.getString(R.string.notify), UiUtils.getString(messageRes), runnable);
	}
	
	public static MessageDialog createResNotifyDialog(int messageRes, Runnable runnable) {
		// The resource text becomes the title of a yes-button confirm with no message and no
		// cancel action.
		return createTwoResDialog(UiUtils.getString(messageRes), null, runnable, null);
	}
	
	private static String resolveLocaleUrl(String url) {
		// Tokens are replaced with the default locale's lowercased language and country. With
		// locale fr_CA, "help/%lang%-%region%" becomes "help/fr-ca"; an empty country leaves
		// "help/fr-".
		if (url.contains("%lang%") || url.contains("%region%")) {
			final Locale loc = Locale.getDefault();
			url = url.replace("%lang%", loc.getLanguage().toLowerCase()).replace("%region%", loc.getCountry().toLowerCase());
		}
		return url;
	}
	
	private static Dialog createCheckoutNotSupportedDialog(HandlerActivity activity) {
		// The url is resolved against the locale once, when the dialog is built. The learn-more
		// button passes it to ToastRunnable, while OK has no action.
		final String helpUrl = resolveLocaleUrl(activity.getString(R.string.checkout_help_url));
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setTitle(R.string.checkout_not_supported_title).setMessage(R.string.checkout_not_supported_message).
		setPositiveButton(android.R.string.ok, null).
		setNegativeButton(R.string.learn_more, new ToastRunnable(activity, helpUrl));
		return builder.build();
	}
	
	private static Dialog createFriendConquerFailDialog(HandlerActivity activity) {
		// The journey key stored under "con_j_k" selects which letter to drop.
		final String journeyKey = HandlerActivity.takeString("con_j_k");
		final List<Letter> letters = LocalStorageManager.INSTANCE.getNormalLetters();
		
		// Other letter types are skipped, and the loop stops at the first FriendConquerLetter with
		// the same journey key, so at most one letter is removed.
		for (Letter letter : letters) {
			if (!(letter instanceof FriendConquerLetter))
				continue;
			final FriendConquerLetter friendConquerLetter = (FriendConquerLetter)letter;
			if (friendConquerLetter.getConquerJourneyKey().equals(journeyKey)) {
				LocalStorageManager.INSTANCE.removeLetter(friendConquerLetter);
				break;
			}
		}
		
		// The notify dialog is returned whether or not a letter was found.
		return createNotifyDialog(R.string.error_friend_conquer_fail, null);
	}
	
	private static MessageDialog createTitledDialog(CharSequence title, CharSequence message, Runnable runnable) {
		// Like createTwoResDialog, this builds on the currently active activity.
		MessageDialog dialog = new DialogBuilder(HandlerActivity.getActiveActivity()).build();
		setupDialogContent(dialog, title, message, runnable);
		return dialog;
	}
	
	private static MessageDialog createQuitTutorialDialog(HandlerActivity activity) {
		DialogBuilder builder = new DialogBuilder(activity);
		// Quit runs TutorialResetRunnable, and skip runs SkipTutorialRunnable with the activity.
		builder.setTitle(R.string.confirm_quit_tutorial).
				setMessage(null).
				setPositiveButton(R.string.quit_tutorial, new TutorialResetRunnable()).
				setNegativeButton(R.string.confirm_skip_tutorial, new SkipTutorialRunnable(activity));
		final MessageDialog dialog = builder.build();
		// Backing out runs TutorialCancelListener, not either button's action.
		dialog.setOnCancelListener(new TutorialCancelListener());
		return dialog;
	}

}
