/**
 * Holds the fixed definition of one quest stage, filled entirely by the constructor from a stage
 * number. The data covers texts, an ordered step list, target counts and names, rewards, item ids
 * and an 11-slot flag array. The constructor switches on the number, and only 1 to 12 and 21 to 25
 * have cases. Cases 21 to 25 also set completionNote, which quotes the title of another stage. The
 * fields are package-private and the class has no methods, so other code reads them directly.
 * collectedAmounts is allocated but never written here, so progress always starts at zero.
 */
public  final class StageData {
	/**
	 * Not assigned by the constructor, so it starts false.
	 */
	boolean flagged;
	
	
	
    /**
     * The stage number cast to byte; numbers above 127 wrap, e.g. 200 becomes -56, while the
     * switch still tests the int.
     */
    byte stageId;
    /**
     * completionNote is set only in cases 21 to 25, each quoting another stage's title: 21 names
     * case 2, 22 case 4, 23 case 5, 24 case 6 and 25 case 7. Cases 11 and 12 set no description,
     * so it stays null.
     */
    String title, description, completionNote;
    /**
     * Ordered step texts whose length varies by case (7, 4, 3 or 1). Case 2 allocates 7 but fills
     * only indices 0 to 5, so index 6 stays null; cases 11 and 12 leave the array null.
     */
    String[] dialogueLines;
    
    /**
     * Only recommendedLevel is assigned, ranging from 3 to 12 across the cases; minLevel and
     * maxLevel stay 0.
     */
    byte minLevel, maxLevel, recommendedLevel;
    
    /**
     * Not assigned by the constructor, so it stays 0.
     */
    byte rank;
    
    
    /**
     * Eleven flags per listed case, with at most one set true and none in cases 10 and 12. The
     * index chosen tracks the character named in the first step, e.g. index 3 in cases 3, 6, 9 and
     * 24, whose first steps all name 莫尔斯, and index 4 in cases 4, 7 and 8, which name 路易斯.
     */
    boolean[] stageFlags;
    /**
     * Never set here, so it stays false.
     */
    boolean repeatable;
    
    /**
     * Parallel to targetAmounts and targetNames by index. Index 0 is 1 wherever it is set; case 10
     * leaves it 0, case 11 leaves the array null, and case 5 allocates five slots with only the
     * first set.
     */
    byte[] requiredAmounts;
    /**
     * targetAmounts holds the goal per target and matches the description where one is given, e.g.
     * 6 bats in case 2 and 4 stones in case 3. collectedAmounts always gets one slot and is left
     * at 0 for later progress.
     */
    byte[] targetAmounts, collectedAmounts;
    /**
     * Names the target counted at the same index; null in cases 10 and 11, and case 21 allocates
     * it without filling, so index 0 is null there.
     */
    String[] targetNames;
    
    /**
     * Cases 1 to 9, 11 and 12 pay from 200 up to 25000 experience, while cases 21 to 25 give only
     * 4 to 12; case 10 gives nothing.
     */
    int experienceReward, goldReward;
    /**
     * Two or three ids per stage; any slot not assigned stays 0, as index 1 does in cases 1 and 21
     * to 25.
     */
    byte[] itemIds;
    
    
    
    /**
     * Builds every field from stageNumber in one switch; a number without a case gets only
     * stageId, leaving texts and arrays null and numbers zero.
     */
    public StageData(int stageNumber) {
    
  
    	// Assigned before the switch, so even an unmatched number records an id.
    	stageId = (byte)stageNumber;
    	
    	
    	// There is no default branch: 0, negatives, 13 to 20 and anything above 25 pass through
    	// untouched.
    	switch (stageNumber){
		
		// One target type with a goal of 2; only the first item id is given.
		case 1:
			 
			 recommendedLevel =7;
	
			 experienceReward = 200;
			 goldReward = 100;
	
			 itemIds = new byte[2];	
			 itemIds[0] = 28;
	
			 
			 title = "暴风雨中的问候";
			 requiredAmounts	= new byte[1];
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		    
			 requiredAmounts[0] = 1;
			 targetAmounts[0] = 2;
			 targetNames[0] = "石头人";

			
			 stageFlags = new boolean[11];

			 stageFlags[1] = true;

		 
			 description = "魔族大君斯卡鲁已经苏醒，亚特王国大难临头，去和亚特王国的人们了解一下情况吧。";
		 
			 
			 
		 
			 dialogueLines = new String[7];
			 
			 dialogueLines[0] = "找到大法师之王法迪拉克（师傅）并和他对话";
			 dialogueLines[1] = "和师姐凯琳（合成师）谈话";
			 dialogueLines[2] = "找大师兄莫尔斯（武器师）谈话";
			 dialogueLines[3] = "到恶魔城大厅找奥姆（银行家）";
			 dialogueLines[4] = "到恶魔城大厅找神父路易斯（技能师）";
			 dialogueLines[5] = "到恶魔城大厅找守护者塔莲娜（药剂师）";
			 dialogueLines[6] = "到恶魔城大厅找将军卡尔（保存点）";

			 break;
	 
		 
		 
		 // The goal of 6 matches the six bats named in both the description and the second step.
		 case 2:
		 
			 recommendedLevel =9;

			 experienceReward = 500;

			 goldReward = 500;
			 itemIds = new byte[2];	
			 itemIds[0] = 22;
			 itemIds[1] = 32;
			 requiredAmounts = new byte[1];
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		    
			 requiredAmounts[0] = 1;
			 targetAmounts[0] = 6;
			 targetNames[0] = "邪灵蝙蝠";
			 title = "初闯恶魔城堡";

			 stageFlags = new boolean[11];

			 description = "到恶魔城堡里面去侦察情况。并消灭6只邪灵蝙蝠。完成后去找将军卡尔。";
		 
			 stageFlags[7] = true;
			 dialogueLines = new String[7];
			 dialogueLines[0] = "到恶魔城大厅找将军卡尔（保存点）";
			 dialogueLines[1] = "消灭6只邪灵蝙蝠";
			 dialogueLines[2] = "找大师兄莫尔斯（武器师）谈话";
			 dialogueLines[3] = "到恶魔城大厅找奥姆（银行家）";
			 dialogueLines[4] = "到恶魔城大厅找神父路易斯（技能师）";
			 dialogueLines[5] = "到恶魔城大厅找守护者塔莲娜（药剂师）";

			 break;
	 
		 // The goal of 4 matches the four stones the second step asks for.
		 case 3:
			 recommendedLevel =5;
		
			 experienceReward = 1000;
			
			 goldReward = 800;
		
			 itemIds = new byte[2];	
			 itemIds[0] = 2;
			 itemIds[1] = 31;
		 
			 
		 
			 requiredAmounts =new byte[1];
			 
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		     
			 requiredAmounts[0] = 1;	
			 targetAmounts[0] = 4;	
			 targetNames[0] = "毁灭之石";
		 
			 title = "打开前进之门";
			 
			 description = "恶魔城堡一层大门被斯卡鲁封闭了，需要用毁灭之球才能打开，莫尔斯正在研究，但是缺少材料。";
			 
			 stageFlags = new boolean[11];
			 stageFlags[3] = true;
			 
			 
		 
			 dialogueLines = new String[3];
			 dialogueLines[0] = "到恶魔城堡西郊找大师兄莫尔斯（武器师）谈话";
			 dialogueLines[1] = "到恶魔城堡一层收集4个毁灭之石（邪灵蝙蝠掉落）";
			 dialogueLines[2] = "找大师兄莫尔斯（武器师）谈话";
		 break;
	 
		 
		 // The goal of 5 matches the five vines in the description and second step.
		 case 4:
			 
			 recommendedLevel =5;

			 experienceReward = 2000;

			 goldReward = 800;

			 itemIds = new byte[2];	
			 itemIds[0] = 3;
			 itemIds[1] = 31;
		 
		 
			 requiredAmounts =new byte[1];
			 
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		     
			 requiredAmounts[0] = 1;	
			 targetAmounts[0] = 5;	
			 targetNames[0] = "死亡缠藤";
		 
			 title = "实力之证";
		 
			 description = "到恶魔大厅找到神父路易斯，他需要你到恶魔城堡二层去，消灭5个死亡缠藤，以此来证明你的实力。";
			 
			 
			 stageFlags = new boolean[11];
			 stageFlags[4] = true;
			 
			 dialogueLines = new String[3];
			 dialogueLines[0] = "到恶魔城堡大厅找神父路易斯谈话";
			 dialogueLines[1] = "到恶魔城堡二层消灭5个死亡缠藤";
			 dialogueLines[2] = "到恶魔城堡大厅找神父路易斯谈话";
		 break;
	 
		 
		 // requiredAmounts gets five slots here while targetAmounts and targetNames keep one, so
		 // only index 0 lines up across the three.
		 case 5:
			 stageId = 5;
		 
			 recommendedLevel =12;

			 experienceReward = 3000;

			 goldReward = 2500;

			 itemIds = new byte[2];	
			 itemIds[0] = 23;
			 itemIds[1] = 5;
		 
		 
			 requiredAmounts =new byte[5];
			 
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		     
			 requiredAmounts[0] = 1;	
			 targetAmounts[0] = 4;	
			 targetNames[0] = "药水材料";
		 
			 title = "塔莲娜的苦恼";
		 
			 description = "到恶魔大厅找到塔莲娜，他需要你到恶魔城堡三层和四层去，帮她收集4组药水材料。";
			 
			 
			 stageFlags = new boolean[11];
			 stageFlags[2] = true;
			 
			 dialogueLines = new String[3];
			 dialogueLines[0] = "到恶魔城堡大厅找塔莲娜谈话";
			 dialogueLines[1] = "到恶魔城堡三层或者四层帮塔莲娜收集4组药水材料";
			 dialogueLines[2] = "到恶魔城堡大厅找塔莲娜谈话";
		 break;
			 
		 // A single boss target, so targetAmounts[0] is 1.
		 case 6:
			 
			 stageId = 6;
		 
			 recommendedLevel =12;
	
			 experienceReward = 5000;
	
			 goldReward = 4000;
	
			 itemIds = new byte[2];	
			 itemIds[0] = 6;
			 itemIds[1] = 31;
		 
			 requiredAmounts =new byte[1];
			 
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		     
			 requiredAmounts[0] = 1;	
			 targetAmounts[0] = 1;	
			 targetNames[0] = "恶灵戴克";
		 
			 title = "挑战恶灵戴克";
		 
			 description = "到恶魔城堡西郊找莫尔斯，他好像在策划如何击败恶灵戴克。";
			 
			 
			 stageFlags = new boolean[11];
			 stageFlags[3] = true;
			 
			 dialogueLines = new String[3];
			 dialogueLines[0] = "到恶魔城堡西郊找莫尔斯谈话";
			 dialogueLines[1] = "到恶魔城堡五层击败恶灵戴克";
			 dialogueLines[2] = "到恶魔城堡西郊找莫尔斯谈话";
		 break;
	 
		 
		 case 7:
			 
			 stageId = 7;
		 
			 recommendedLevel =12;
	
			 experienceReward = 8000;
	
			 goldReward = 7000;
	
			 itemIds = new byte[2];	
			 itemIds[0] = 32;
			 itemIds[1] = 33;
			 
			 requiredAmounts =new byte[1];
			 
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		     
			 requiredAmounts[0] = 1;	
			 targetAmounts[0] = 5;	
			 targetNames[0] = "人形兽心脏";
		 
			 title = "神父的计划";
		 
			 description = "到恶魔城堡大厅找到神父路易斯，他已经有周详的计划了。";
			 
			 
			 stageFlags = new boolean[11];
			 stageFlags[4] = true;
			 
			 dialogueLines = new String[3];
			 dialogueLines[0] = "到恶魔城堡大厅找路易斯谈话";
			 dialogueLines[1] = "到恶魔城堡6层和7层收集人形兽心脏";
			 dialogueLines[2] = "到恶魔城堡大厅找路易斯谈话";
		 break;
	 
		 // The recommended level of 3 is the lowest among these stages, though the rewards rise to
		 // 10000 experience.
		 case 8:
			 
			 stageId = 8;
		 
			 recommendedLevel =3;

			 experienceReward = 10000;

			 goldReward = 4500;

			 itemIds = new byte[2];	
			 itemIds[0] = 29;
			 itemIds[1] = 30;

		 
			 requiredAmounts =new byte[1];
			 
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		     
			 requiredAmounts[0] = 1;	
			 targetAmounts[0] = 4;	
			 targetNames[0] = "诅咒根须";
		 
			 title = "诅咒第二步";
		 
			 description = "到恶魔大厅找到路易斯，他需要你到恶魔城堡九层去，帮他收集4个诅咒根须。";
			 
			 stageFlags = new boolean[11];
			 stageFlags[4] = true;
			 
			 dialogueLines = new String[3];
			 dialogueLines[0] = "到恶魔城堡大厅找路易斯谈话";
			 dialogueLines[1] = "到恶魔城堡九层帮路易斯收集4组诅咒骸骨";
			 dialogueLines[2] = "到恶魔城堡大厅找路易斯谈话";
		 break;
	 
		 // Four step lines, the last being a closing message that the main quest is over rather
		 // than a task.
		 case 9:
			 
			 stageId = 9;
		 
			 recommendedLevel =12;

			 experienceReward = 15000;

			 goldReward = 15000;

			 itemIds = new byte[2];	
			 itemIds[0] = 10;
			 itemIds[1] = 25;

		 
			 requiredAmounts =new byte[1];
			 
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		     
			 requiredAmounts[0] = 1;	
			 targetAmounts[0] = 1;	
			 targetNames[0] = "斯卡鲁";
		 
			 title = "斯卡鲁必须死";
		 
			 description = "到恶魔城堡西郊找莫尔斯，他正在策划消灭斯卡鲁。";
			 
			 
			 stageFlags = new boolean[11];
			 stageFlags[3] = true;
			 
			 dialogueLines = new String[4];
			 dialogueLines[0] = "到恶魔城堡西郊找莫尔斯谈话";
			 dialogueLines[1] = "到恶魔城堡10层击败斯卡鲁";
			 dialogueLines[2] = "到恶魔城堡西郊找莫尔斯谈话";
			 dialogueLines[3] = "主线任务已经结束，感谢您赏玩本游戏。";
		 break;
	 
		 
		 // Zero rewards and both item ids explicitly 0; targetAmounts[0] is 1, but no target name
		 // is given and requiredAmounts[0] stays 0.
		 case 10:
			 
			 stageId = 10;
		 
			 recommendedLevel =12;
	
			 experienceReward = 0;
	
			 goldReward = 0;
	
			 itemIds = new byte[2];	
			 itemIds[0] = 0;
			 itemIds[1] = 0;

		 
			 requiredAmounts =new byte[1];
			 
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     
			 targetAmounts[0] = 1;	
		 
			 title = "谢谢赏玩";
		 
			 description = "主线任务已经结束。如果还有支线任务没有完成。可以继续。感谢您赏玩此游戏。";
			 
			 
			 stageFlags = new boolean[11];
			 
			 dialogueLines = new String[1];
			 dialogueLines[0] = "感谢您赏玩此游戏";

		 break;
	 
		 // Sets rewards, three item ids, a title and flag 4, but allocates only collectedAmounts,
		 // so the other count arrays, targetNames, description and dialogueLines stay null.
		 case 11:
			 
			 stageId = 11;
		 
			 recommendedLevel =3;

			 experienceReward = 20000;

			 goldReward = 16000;

			 itemIds = new byte[3];	
			 itemIds[0] = 25;
			 itemIds[1] = 9;
			 itemIds[2] = 30;
			 
			 collectedAmounts = new byte[1];
		 
			 title = "突破黑暗祭坛";
			 
			 
			 stageFlags = new boolean[11];
			 stageFlags[4] = true;
			 
		 break;
	 
		 // Three item ids and one target with a goal of 3, but no description or steps, and no
		 // flag set true.
		 case 12:
			 
			 stageId = 12;
		 
			 recommendedLevel =3;

			 experienceReward = 25000;

			 goldReward = 20000;

			 itemIds = new byte[3];	
			 itemIds[0] = 25;
			 itemIds[1] = 10;
			 itemIds[2] = 31;
			 
			 requiredAmounts =new byte[1];
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		     
			 requiredAmounts[0] = 1;	
			 targetAmounts[0] = 3;	
			 targetNames[0] = "化身恶龙";
		 
			 title = "最后的决斗";
			 
			 
			 stageFlags = new boolean[11];
			 
		 break;
	 
	 
		 // targetNames is allocated but never filled, so the single target has no name.
		 case 21:
			 
			 
			 recommendedLevel =7;

			 experienceReward = 4;

			 goldReward = 800;
	
			 itemIds = new byte[2];	
			 itemIds[0] =  16;
			 
			 title = "露西的邀约";
			 
			 requiredAmounts =new byte[1];
			 
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		     
			 requiredAmounts[0] = 1;	
			 targetAmounts[0] = 2;	


			 
			 stageFlags = new boolean[11];
			 stageFlags[1] = true;
			 
			 completionNote = "完成主线任务“初闯恶魔城堡”";
			 description = "先找塔迪拉克谈谈吧。或许是和露西有关，她一再强调说找你有很重要的事情，或许她需要你的陪伴呢。";
			 
			 dialogueLines = new String[4];
			 
			 dialogueLines[0] = "找到大法师之王法迪拉克（师傅）并和他对话";
			 dialogueLines[1] = "到恶魔峡谷去，找到露西（塔莲娜的姐姐）并和她对话";
			 dialogueLines[2] = "带露西到恶魔城堡一层长长见识";
			 dialogueLines[3] = "带露西返回恶魔峡谷。";
			 break;
	 
	 
	 
		 // The target name is set after the flags, so it is assigned later here than in the other
		 // cases.
		 case 22:
			 
			 
			 recommendedLevel =3;

			 experienceReward = 6;

			 goldReward = 1800;
	
			 itemIds = new byte[2];	
			 itemIds[0] =  17;
	 
			 requiredAmounts =new byte[1];
			 
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		     
			 requiredAmounts[0] = 1;	
			 targetAmounts[0] = 1;	
			 
			 title = "缠藤的羁绊";
			 
			 stageFlags = new boolean[11];
			 stageFlags[1] = true;
			 targetNames[0] = "恶魔之药";
			 completionNote = "完成主线任务“实力之证”";
			 description = "师父塔迪拉克那里有些棘手的问题，好像是丢东西了吧。具体情况你去问他，他说只有你才能解决的了。";
			 
			 dialogueLines = new String[3];
			 dialogueLines[0] = "到恶魔城堡西郊去，找到师父塔迪拉克并和他对话";
			 dialogueLines[1] = "到恶魔城堡三层或者四层去，找回恶魔之药";
			 dialogueLines[2] = "到恶魔城堡西郊去，找到师父塔迪拉克并和他对话";
			 
			 break;
	 
			 
		 // A delivery stage with a single count of 1; its steps go out to 凯琳 and back to 卡尔.
		 case 23:
			 
			 
			 recommendedLevel =8;

			 experienceReward = 8;

			 goldReward = 3800;
	
			 itemIds = new byte[2];	
			 itemIds[0] =  18;
	 
			 requiredAmounts =new byte[1];
			 
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		     
			 requiredAmounts[0] = 1;	
			 targetAmounts[0] = 1;	
			 
			 title = "城堡邮递员";
			 
			 stageFlags = new boolean[11];
			 stageFlags[7] = true;
			 
			 completionNote = "完成主线任务“塔莲娜的苦恼”";
			 description = "将军卡尔想送封信给凯琳，他有事没法去，你去帮帮忙吧。";
			 
			 dialogueLines = new String[3];
			 dialogueLines[0] = "到恶魔城堡大厅去，找到将军卡尔并和他对话";
			 dialogueLines[1] = "到恶魔城堡西郊去，把信送给凯琳";
			 dialogueLines[2] = "到恶魔城堡大厅去，把凯琳的收据给将军卡尔";
			 
			 break;
	 
	 
	 
		 // Its flag index of 3 matches 莫尔斯 in the first step, as in cases 3, 6 and 9.
		 case 24:
			 
			 
			 recommendedLevel =8;

			 experienceReward = 10;

			 goldReward = 4200;
	
			 itemIds = new byte[2];	
			 itemIds[0] =  19;
	 
			 requiredAmounts =new byte[1];
			 
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		     
			 requiredAmounts[0] = 1;	
			 targetAmounts[0] = 1;	
			 
			 title = "老妪的慰问";
			 
			 stageFlags = new boolean[11];
			 stageFlags[3] = true;
			 
			 completionNote = "完成主线任务“挑战恶灵戴克”";
			 description = "武器师莫尔斯受凯琳委托，要找到凯琳的母亲，想让你帮忙。";
			 
			 dialogueLines = new String[3];
			 dialogueLines[0] = "到恶魔城堡西郊，找到武器师莫尔斯并和他对话。";
			 dialogueLines[1] = "到恶魔峡谷去，找到凯琳的母亲玛丽。";
			 dialogueLines[2] = "到恶魔城堡西郊，把找到凯琳的母亲的消息告诉莫尔斯。";
			 
			 break;
	 
	 
			 
		 // The only case that sets flag index 8, matching 玛丽 in its first step.
		 case 25:
			 
			 
			 recommendedLevel =8;

			 experienceReward = 12;

			 goldReward = 5200;
	
			 itemIds = new byte[2];	
			 itemIds[0] =  20;
	 
			 requiredAmounts =new byte[1];
			 
			 targetAmounts = new byte[1];
			 collectedAmounts = new byte[1];
		     targetNames = new String[1];
		     
			 requiredAmounts[0] = 1;	
			 targetAmounts[0] = 1;	
			 
			 title = "迷路的依林";
			 
			 stageFlags = new boolean[11];
			 stageFlags[8] = true;
			 
			 completionNote = "完成主线任务“神父的计划”";
			 description = "老太太玛丽遇到麻烦了，过去看看吧。或许她需要你的帮助。";
			 
			 dialogueLines = new String[3];
			 dialogueLines[0] = "到恶魔峡谷去，找到老太太玛丽并和他对话。";
			 dialogueLines[1] = "找到依林。";
			 dialogueLines[2] = "到恶魔峡谷告诉老太太玛丽依林找到了。";
			 
			 break;
			 
			 
			 
			 
	 }
    

     
   
    } //end of constructor
    
    
}
