/*
 * Supplies the Brazilian Portuguese texts for the cloning tool's messages as a Java resource
 * bundle. The texts are keyed by message id. The platform's ResourceBundle lookup selects this
 * class when the locale is pt_BR, through the _pt_BR suffix on the class name, and falls back to
 * parent bundles for keys this table lacks. The one method just hands the static table to
 * ListResourceBundle, which reads it on first lookup and answers getString and getObject from it.
 * Callers only read strings by key, and any {0}, {1} placeholders are left unfilled here for
 * whoever formats the text.
 */
package oracle.as.t2p.framework.resources;

import java.util.ListResourceBundle;

public class CloningResources_pt_BR extends ListResourceBundle
{


    /**
     * ListResourceBundle calls this to load its lookup map. Each row must be a two-element {key,
     * value} pair with a String key, and a null key or value makes that load throw
     * NullPointerException.
     */
    public Object[][] getContents() {
      // Returns the shared static array itself, not a copy, so every caller of getContents sees
      // the same rows that the bundle's lookup map was built from.
      return contents;
    }

    /*
     * public value for ListResourceBundle
     **/
    static final public Object[][] contents =  {
    {"CLONE-20200-ERR", " A op\u00e7\u00E3o ou argumento de clonagem \u00E9 inv\u00E1lido." },
    {"CLONE-20200-CAUSE", " A op\u00E7\u00E3o ou argumento \"{0}\" n\u00E3o foi suportado pela clonagem." },
    {"CLONE-20200-ACTION", " Forne\u00E7a um argumento ou uma op\u00E7\u00E3o v\u00E1lida. Use a op\u00E7\u00E3o \"-help\" para obter mais informa\u00E7\u00F5es sobre argumentos e op\u00E7\u00F5es de clonagem." },

    {"CLONE-20201-ERR", " O valor do argumento n\u00E3o foi encontrado." },
    {"CLONE-20201-CAUSE", " O argumento \"{0}\" foi fornecido, mas o valor n\u00E3o foi fornecido." },
    {"CLONE-20201-ACTION", " Forne\u00E7a o valor correspondente." },

    {"CLONE-20202-ERR", " O Oracle Home \u00E9 inv\u00E1lido." },
    {"CLONE-20202-CAUSE", " Este Oracle home n\u00E3o foi registrado no OraInventory. N\u00E3o \u00E9 poss\u00EDvel localizar um Oracle home do OraInventory." },
    {"CLONE-20202-ACTION", " Forne\u00E7a um Oracle Home v\u00E1lido." },

    {"CLONE-20203-ERR", " Localiza\u00E7\u00E3o do armazenamento inv\u00E1lida." },
    {"CLONE-20203-CAUSE", " H\u00E1 seis causas poss\u00EDveis: \n 1. O caminho do archive n\u00E3o foi fornecido.\n 2. O caminho do archive n\u00E3o era um caminho absoluto.\n 3. O caminho do archive n\u00E3o existia.\n 4. O caminho do archive n\u00E3o apontava para um arquivo.\n 5. O caminho do archive n\u00E3o tinha permiss\u00E3o de leitura.\n 6. O tamanho do archive era zero.\n" },
    {"CLONE-20203-ACTION", " Forne\u00E7a o caminho absoluto de um archive v\u00E1lido." },

    {"CLONE-20204-ERR", " O Oracle Home \u00E9 inv\u00E1lido." },
    {"CLONE-20204-CAUSE", " Este Oracle home n\u00E3o foi registrado no OraInventory. Os Oracle homes registrados no OraInventory foram :\\n {0} ." },
    {"CLONE-20204-ACTION", " Forne\u00E7a um Oracle Home v\u00E1lido." },

    {"CLONE-20205-ERR", " O Oracle Home \u00E9 inv\u00E1lido." },
    {"CLONE-20205-CAUSE", " Este Oracle home n\u00E3o foi registrado no OraInventory especificado no arquivo de localiza\u00E7\u00E3o {0} do ponteiro de invent\u00E1rio . \n Os Oracle homes registrados nesse OraInventory foram :\n {1} " },
    {"CLONE-20205-ACTION", " Forne\u00E7a um Oracle Home v\u00E1lido e certifique-se de que o Oracle Home esteja registrado no OraInventory." },

    {"CLONE-20206-ERR", " Valor inv\u00E1lido para a op\u00E7\u00E3o \"{0}\"." },
    {"CLONE-20206-CAUSE", " O valor fornecido n\u00E3o \u00E9 um valor Booleano v\u00E1lido." },
    {"CLONE-20206-ACTION", " Os valores Booleanos suportados s\u00E3o \"true\" ou \"false\"." },

    {"CLONE-20210-ERR", " O arquivo para armazenamento \u00E9 inv\u00E1lido." },
    {"CLONE-20210-CAUSE", " Falha em uma verifica\u00E7\u00E3o de consist\u00EAncia interna no archive." },
    {"CLONE-20210-ACTION", " Certifique-se de que o archive seja criado usando a opera\u00E7\u00E3o T2P." },


    {"CLONE-20218-ERR", " A clonagem n\u00E3o foi bem-sucedida." },
    {"CLONE-20218-CAUSE", " Falha em uma opera\u00E7\u00E3o interna." },
    {"CLONE-20218-ACTION", " Forne\u00E7a o log do clone e o arquivo de erros para investiga\u00E7\u00E3o." },

    {"CLONE-20219-ERR", " O tipo de clone \u00E9 inv\u00E1lido." },
    {"CLONE-20219-CAUSE", " Tipo de clonagem vazio ou n\u00E3o suportado." },
    {"CLONE-20219-ACTION", " O tipo de clone \u00E9 \"{0}\", \"{1}\" ou \"{2}\"." },

    {"CLONE-20220-ERR", " Os par\u00E2metros est\u00E3o ausentes." },
    {"CLONE-20220-CAUSE", " Ou archiveLocation ou cloneType estava vazio.\n Os valores fornecidos foram archiveLocation : \"{0}\" cloneType : \"{1}\"." },
    {"CLONE-20220-ACTION", "Verifique se os valores corretos s\u00E3o fornecidos." },

    {"CLONE-20221-ERR", " Tipo de clone inv\u00E1lido." },
    {"CLONE-20221-CAUSE", " O tipo de clone \"{0}\" n\u00E3o correspondia a \"{1}\" ou \"{2}\"." },
    {"CLONE-20221-ACTION", " O tipo de clone deve ser \"{0}\" ou \"{1}\"." },

    {"CLONE-20222-ERR", " Falha na valida\u00E7\u00E3o dos par\u00E2metros." },
    {"CLONE-20222-CAUSE", "A valida\u00E7\u00E3o dos par\u00E2metros prim\u00E1rios para \"{0}\" falhou." },
    {"CLONE-20222-ACTION", " Verifique o log do clone e o arquivo de erros e forne\u00E7a o valor correto." },

    {"CLONE-20223-ERR", " Oracle Home Inv\u00E1lido." },
    {"CLONE-20223-CAUSE", " Existem quatro causas poss\u00EDveis de um Oracle Home inv\u00E1lido \"{0}\": \n 1. Ele n\u00E3o existia. \n 2. Era um diret\u00F3rio vazio.\n 3. Tinha um arquivo apontador de invent\u00E1rio inv\u00E1lido (se o sistema operacional n\u00E3o for Windows).\n 4. N\u00E3o tinha um componente principal ou tinha uma vers\u00E3o inv\u00E1lida do componente principal." },
    {"CLONE-20223-ACTION", " Forne\u00E7a um Oracle Home v\u00E1lido." },

    {"CLONE-20225-ERR", " Alguns arquivos de configura\u00E7\u00E3o t\u00EAm uma entrada incorreta." },
    {"CLONE-20225-CAUSE", " Alguns dos arquivos ainda t\u00EAm a refer\u00EAncia do Oracle Home de origem." },
    {"CLONE-20225-ACTION", " Atualize esses arquivos com o caminho do Oracle Home de destino." },


    {"CLONE-20227-ERR", " Ocorreu um erro durante a valida\u00E7\u00E3o do bin\u00E1rio T2P.." },
    {"CLONE-20227-CAUSE", " O bin\u00E1rio T2P foi comprometido." },
    {"CLONE-20227-ACTION", " Verifique se os bin\u00E1rios T2P s\u00E3o v\u00E1lidos. Verifique a documenta\u00E7\u00E3o do T2P para obter mais informa\u00E7\u00F5es." },

    {"CLONE-20228-ERR", " Ocorreu um erro durante a valida\u00E7\u00E3o do archive." },
    {"CLONE-20228-CAUSE", " N\u00E3o \u00E9 poss\u00EDvel localizar uma vers\u00E3o interna pertencente \u00E0 opera\u00E7\u00E3o T2P por meio do archive." },
    {"CLONE-20228-ACTION", " Verifique se o archive \u00E9 v\u00E1lido e que bin\u00E1rios T2P corretos sejam usados durante a opera\u00E7\u00E3o de c\u00F3pia e colagem." },


    {"CLONE-20229-ERR", " Ocorreu um erro durante a valida\u00E7\u00E3o do archive." },
    {"CLONE-20229-CAUSE", " O archive foi comprometido." },
    {"CLONE-20229-ACTION", " Verifique se o archive \u00E9 v\u00E1lido. Verifique a documenta\u00E7\u00E3o do T2P para obter mais informa\u00E7\u00F5es." },

    {"CLONE-20230-ERR", " Falha na valida\u00E7\u00E3o prim\u00E1ria antes da opera\u00E7\u00E3o de clonagem para {0}." },
    {"CLONE-20230-CAUSE", " Os par\u00E2metros est\u00E3o ausentes ou alguma valida\u00E7\u00E3o falhou." },
    {"CLONE-20230-ACTION", " Verifique o log de clonagem e o arquivo de erro para obter informa\u00E7\u00F5es sobre quais par\u00E2metros n\u00E3o foram encontrados e o motivo da falha da valida\u00E7\u00E3o." },

    {"CLONE-20231-ERR", " Ocorreu um erro durante a valida\u00E7\u00E3o do archive." },
    {"CLONE-20231-CAUSE", " A vers\u00E3o do archive e do bin\u00E1rio T2P eram \"{0}\" e \"{1}\" respectivamente. As causas poss\u00EDveis foram:\n 1. A vers\u00E3o principal era incompat\u00EDvel.\n 2. A vers\u00E3o secund\u00E1ria do archive \u00E9 superior \u00E0 vers\u00E3o secund\u00E1ria do bin\u00E1rio T2P usado para a opera\u00E7\u00E3o de colagem." },
    {"CLONE-20231-ACTION", " Verifique se o bin\u00E1rio T2P \u00E9 usado durante a opera\u00E7\u00E3o de c\u00F3pia e colagem." },

    {"CLONE-20232-ERR", " Falha na configura\u00E7\u00E3o do Oracle Home." },
    {"CLONE-20232-CAUSE", " Ocorreu uma exce\u00E7\u00E3o durante a configura\u00E7\u00E3o do Oracle Home." },
    {"CLONE-20232-ACTION", " Verifique o log do instalador e o log cloneAction na seguinte localiza\u00E7\u00E3o {0} para obter mais detalhes." },

    {"CLONE-20235-ERR", " Falha na adi\u00E7\u00E3o de \"{0}\" ao archive." },
    {"CLONE-20235-CAUSE", " Falha em uma opera\u00E7\u00E3o interna." },
    {"CLONE-20235-ACTION", " Verifique o log de clonagem e o arquivo de erro para obter mais detalhes." },

    {"CLONE-20236-ERR", " Falha na cria\u00E7\u00E3o do arquivo." },
    {"CLONE-20236-CAUSE", " Falha em uma opera\u00E7\u00E3o interna." },
    {"CLONE-20236-ACTION", " Verifique o log de clonagem e o arquivo de erro para obter mais detalhes." },

    {"CLONE-20237-ERR", " A restaura\u00E7\u00E3o do id de origem \"{0}\" falhou." },
    {"CLONE-20237-CAUSE", " Falha em uma opera\u00E7\u00E3o interna." },
    {"CLONE-20237-ACTION", " Verifique o log de clonagem para obter mais detalhes." },

    {"CLONE-20239-ERR", " Arquivo para armazenamento inv\u00E1lido." },
    {"CLONE-20239-CAUSE", " O archive n\u00E3o tinha um arquivo sourceid ou o sourceid era um arquivo de tamanho zero." },
    {"CLONE-20239-ACTION", " Certifique-se de que o archive correto foi fornecido e verifique o arquivo sourceid extra\u00EDdo cujo caminho \u00E9 \"{0}\"." },

    {"CLONE-20240-ERR", " Arquivo para armazenamento inv\u00E1lido." },
    {"CLONE-20240-CAUSE", " Ou o archive n\u00E3o tinha o arquivo \"{0}\", ou ent\u00E3o o archive n\u00E3o foi criado por meio da opera\u00E7\u00E3o copyConfig." },
    {"CLONE-20240-ACTION", " Certifique-se de que o archive correto seja fornecido." },


    {"CLONE-20245-ERR", " N\u00E3o \u00E9 poss\u00EDvel incluir o arquivo de permiss\u00E3o no archive." },
    {"CLONE-20245-CAUSE", " Falha na cria\u00E7\u00E3o do arquivo de permiss\u00E3o." },
    {"CLONE-20245-ACTION", " Verifique o log de clonagem e o arquivo de erro." },

    {"CLONE-20247-ERR", " Nem todas as opera\u00E7\u00F5es de permiss\u00E3o de arquivo s\u00E3o bem-sucedidas." },
    {"CLONE-20247-CAUSE", " Alguns arquivos n\u00E3o foram encontrados no Oracle Home {0}." },
    {"CLONE-20247-ACTION", " Verifique o arquivo de log do clone e o arquivo de log {0} de restaura\u00E7\u00E3o de permiss\u00E3o para saber mais detalhes sobre os arquivos que faltam." },

    {"CLONE-20248-ERR", " Falha na execu\u00E7\u00E3o de pr\u00E9-requisitos do sistema." },
    {"CLONE-20248-CAUSE", " Os seguintes pr\u00E9-requisitos do sistema falharam: {0}." },
    {"CLONE-20248-ACTION", " Verifique o log de clonagem para obter detalhes sobre a sa\u00EDda e o resultado dos pr\u00E9-requisitos." },

    {"CLONE-20249-ERR", " A execu\u00E7\u00E3o de pr\u00E9-requisitos do sistema foi conclu\u00EDda com advert\u00EAncias." },
    {"CLONE-20249-CAUSE", " Os seguintes pr\u00E9-requisitos do sistema foram conclu\u00EDdos com advert\u00EAncias: {0}." },
    {"CLONE-20249-ACTION", " Verifique o log de clonagem para obter detalhes sobre a sa\u00EDda e o resultado dos pr\u00E9-requisitos." },


    {"CLONE-20250-ERR", " A execu\u00E7\u00E3o de pr\u00E9-requisitos do sistema foi conclu\u00EDda sem verificar alguns pr\u00E9-requisitos." },
    {"CLONE-20250-CAUSE", " Os seguintes pr\u00E9-requisitos do sistema n\u00E3o foram verificados: {0}." },
    {"CLONE-20250-ACTION", " Verifique o log de clonagem para obter detalhes sobre a sa\u00EDda e o resultado dos pr\u00E9-requisitos." },


    {"CLONE-20251-ERR", " A execu\u00E7\u00E3o de pr\u00E9-requisitos do sistema falhou devido a alguns ou todos os Oracle Homes." },
    {"CLONE-20251-CAUSE", " Alguns pr\u00E9-requisitos do sistema n\u00E3o foram conclu\u00EDdos com sucesso." },
    {"CLONE-20251-ACTION", "Verifique os logs de clonagem para obter mais detalhes sobre resultados e sa\u00EDda de pr\u00E9-requisitos. Execute novamente o comando pasteBinary ap\u00F3s corrigir os pr\u00E9-requisitos que apresentaram falha ou adicionando o par\u00E2metro '-executeSysPrereqs false' \u00E0 linha de comandos." },


    {"CLONE-20252-ERR", " Tipo de a\u00E7\u00E3o T2P inv\u00E1lido." },
    {"CLONE-20252-CAUSE", " O tipo de a\u00E7\u00E3o especificado foi \"{0}\". Esse tipo estava vazio ou n\u00E3o \u00E9 suportado." },
    {"CLONE-20252-ACTION", " Os tipos de a\u00E7\u00E3o suportados s\u00E3o \"{0}\"." },

    {"CLONE-20254-ERR", " A clonagem n\u00E3o \u00E9 poss\u00EDvel." },
    {"CLONE-20254-CAUSE", " O Oracle Home {0} n\u00E3o tem bin\u00E1rios suportados. As causas-raiz foram :{1}." },
    {"CLONE-20254-ACTION", " Verifique se o Oracle tem os bin\u00E1rios corretos." },

    {"CLONE-20255-ERR", " N\u00E3o \u00E9 poss\u00EDvel executar a clonagem." },
    {"CLONE-20255-CAUSE", " O nome do Oracle Home {0} fornecido no argumento -ouiparam j\u00E1 foi registrado no Oracle Inventory." },
    {"CLONE-20255-ACTION", " Forne\u00E7a uma localiza\u00E7\u00E3o de invent\u00E1rio diferente ou forne\u00E7a um nome de Oracle Home diferente." },

    {"CLONE-20256-ERR", " N\u00E3o \u00E9 poss\u00EDvel capturar a permiss\u00E3o de todos os arquivos presentes no Oracle Home." },
    {"CLONE-20256-CAUSE", " Alguns dos arquivos n\u00E3o tinham a permiss\u00E3o apropriada." },
    {"CLONE-20256-ACTION", " Verifique o arquivo de log do clone para obter mais detalhes." },

    {"CLONE-20261-ERR", " Oracle Inventory Inv\u00E1lido." },
    {"CLONE-20261-CAUSE", " H\u00E1 seis causas poss\u00EDveis para um arquivo do ponteiro de invent\u00E1rio inv\u00E1lido \"{0}\": \n 1. O arquivo n\u00E3o existia.\n 2. O arquivo n\u00E3o tinha permiss\u00E3o de leitura.\n 3. Ele era um arquivo com tamanho zero.\n 4. O arquivo n\u00E3o tinha nenhum ponteiro para OraInventory.\n 5. O Oracle Inventory encontrado no arquivo n\u00E3o era absoluto.\n 6. O Oracle Inventory especificado no arquivo do ponteiro do invent\u00E1rio n\u00E3o tinha permiss\u00E3o de grava\u00E7\u00E3o.\n" },
    {"CLONE-20261-ACTION", " Forne\u00E7a um arquivo de ponteiro de invent\u00E1rio v\u00E1lido." },

    {"CLONE-20262-ERR", " N\u00E3o \u00E9 poss\u00EDvel executar a clonagem." },
    {"CLONE-20262-CAUSE", " O Oracle Home {0} j\u00E1 foi registrado com o Oracle Inventory." },
    {"CLONE-20262-ACTION", " Forne\u00E7a outro local do invent\u00E1rio ou outro local para o novo Oracle Home." },

    {"CLONE-20263-ERR", " Oracle Inventory Inv\u00E1lido." },
    {"CLONE-20263-CAUSE", " H\u00E1 duas causas poss\u00EDveis para um OraInventory \"{0}\" inv\u00E1lido. \n 1. O invent\u00E1rio estava vazio.\n 2. Ele n\u00E3o tinha um arquivo inventory.xml v\u00E1lido." },
    {"CLONE-20263-ACTION", " Forne\u00E7a um Oracle Inventory v\u00E1lido." },

    {"CLONE-20264-ERR", " O arquivo do ponteiro do invent\u00E1rio default \u00E9 inv\u00E1lido." },
    {"CLONE-20264-CAUSE", " H\u00E1 seis causas poss\u00EDveis para um arquivo do ponteiro do invent\u00E1rio default \\\"{0}\\\": \\n 1. O arquivo n\u00E3o existia.\\n 2. O arquivo n\u00E3o tinha permiss\u00E3o de leitura.\\n 3. Ele era um arquivo com tamanho zero.\\n 4. O arquivo n\u00E3o tinha nenhum ponteiro para OraInventory.\\n 5. O Oracle Inventory encontrado no arquivo n\u00E3o era absoluto.\\n 6. O Oracle Inventory especificado no arquivo do ponteiro do invent\u00E1rio n\u00E3o tinha permiss\u00E3o de grava\u00E7\u00E3o.\\n" },
    {"CLONE-20264-ACTION", " Verifique se o arquivo do ponteiro do invent\u00E1rio default \u00E9 v\u00E1lido, ou forne\u00E7a outro arquivo de Ponteiro de invent\u00E1rio v\u00E1lido usando o argumento {0}." },

    {"CLONE-20265-ERR", " Argumento inv\u00E1lido." },
    {"CLONE-20265-CAUSE", " O argumento \u00e9 uma string vazia ou \"null\"." },
    {"CLONE-20265-ACTION", " Forne\u00E7a um argumento v\u00E1lido." },

    {"CLONE-20266-ERR", " Falha no carregamento do OUI e engine jar no carregador de classes do sistema." },
    {"CLONE-20266-CAUSE", " As poss\u00edveis causas s\u00E3o:\n {0}" },
    {"CLONE-20266-ACTION", " Verifique o log de clonagem e o arquivo de erro para obter mais detalhes." },

    {"CLONE-20269-ERR", " Falha ao definir o caminho da biblioteca Java." },
    {"CLONE-20269-CAUSE", " H\u00E1 quatro causas poss\u00EDveis: \n 1. O caminho da biblioteca OUI {0} estava vazio.\n 2. N\u00E3o \u00e9 poss\u00EDvel localizar o nome do diret\u00F3rio da biblioteca OUI.\n 3. O caminho da biblioteca oraInstaller {1} estava vazio.\n 4. O caminho da biblioteca oraInstaller {1} estava danificado.\n" },
    {"CLONE-20269-ACTION", " Certifique-se de que o OUI e a bibliteca do oraInstaller est\u00E3o dispon\u00EDveis." },

    {"CLONE-20271-ERR", " Caracteres inv\u00E1lidos." },
    {"CLONE-20271-CAUSE", " A entrada de linha de comandos {0} tem alguns caracteres n\u00E3o suportados." },
    {"CLONE-20271-ACTION", " Os caracteres suportados s\u00E3o \"{0}\" \n mas esses tr\u00EAs caracteres \"_.-\" n\u00E3o s\u00E3o permitidos no in\u00EDcio de uma string." },

    {"CLONE-20272-ERR", " Caminho inv\u00E1lido." },
    {"CLONE-20272-CAUSE", " O caminho \"{0}\" n\u00E3o \u00E9 absoluto ou n\u00E3o tem caracteres v\u00E1lidos." },
    {"CLONE-20272-ACTION", " Os caracteres suportados s\u00E3o \"{0}\" \n mas esses tr\u00EAs caracteres \"_.-\" n\u00E3o s\u00E3o permitidos no in\u00EDcio de uma string." },



    {"CLONE-20275-ERR", " Espa\u00E7o insuficiente para criar {0}." },
    {"CLONE-20275-CAUSE", " O espa\u00E7o m\u00EDnimo necess\u00E1rio era de pelo menos \"{0}\" MB, mas somente \"{1}\" MB estavam dispon\u00EDveis para uso." },
    {"CLONE-20275-ACTION", " Certifique-se de que o espa\u00E7o m\u00EDnimo necess\u00E1rio esteja dispon\u00EDvel para uso." },

    {"CLONE-20276-ERR", " Extra\u00E7\u00E3o malsucedida." },
    {"CLONE-20276-CAUSE", " N\u00E3o h\u00E1 espa\u00E7o dispon\u00EDvel ou n\u00E3o h\u00E1 permiss\u00E3o de grava\u00E7\u00E3o." },
    {"CLONE-20276-ACTION", " Verifique o arquivo de log de clonagem para obter mais detalhes." },

    {"CLONE-20277-ERR", " Alguns arquivos n\u00E3o foram encontrados." },
    {"CLONE-20277-CAUSE", " Ap\u00F3s a configura\u00E7\u00E3o, alguns arquivos foram removidos." },
    {"CLONE-20277-ACTION", " Verifique o arquivo de log de clonagem para obter mais detalhes." },

    {"CLONE-20278-ERR", " A configura\u00E7\u00E3o do Oracle Home n\u00E3o foi bem-sucedida." },
    {"CLONE-20278-CAUSE", " Alguns links simb\u00F3licos eram incompat\u00EDveis ou n\u00E3o estavam presentes." },
    {"CLONE-20278-ACTION", " Verifique o arquivo de log de clonagem para obter mais detalhes." },

    {"CLONE-20280-ERR", " O Oracle Home n\u00E3o pode ser clonado." },
    {"CLONE-20280-CAUSE", " Algum(ns) componente(s) do Oracle Home {0} n\u00E3o pode(m) ser clonado(s)." },
    {"CLONE-20280-ACTION", " Certifique-se de que todos os componentes do Oracle Home possam ser clonados." },


    {"CLONE-20293-ERR", " A configura\u00E7\u00E3o do Oracle Home n\u00E3o foi bem-sucedida." },
    {"CLONE-20293-CAUSE", " O OraInventory {0} do arquivo invPtrLoc {1} n\u00E3o correspondia a OraInventory {2} do arquivo invPtrLoc {3} de refer\u00EAncia." },
    {"CLONE-20293-ACTION", " Verifique o arquivo de log de clone e instale o arquivo CloneAction para obter mais detalhes." },


    {"CLONE-20294-ERR", " A configura\u00E7\u00E3o do Oracle Home n\u00E3o foi bem-sucedida." },
    {"CLONE-20294-CAUSE", " N\u00E3o \u00E9 poss\u00EDvel encontrar o nome do Oracle Home no arquivo inventory.xml." },
    {"CLONE-20294-ACTION", " Verifique o arquivo de log de clonagem para obter mais detalhes." },



    {"CLONE-20299-ERR", " A configura\u00E7\u00E3o do Oracle Home n\u00E3o foi bem-sucedida." },
    {"CLONE-20299-CAUSE", " Alguns arquivos \"no read permission\" n\u00E3o foram encontrados." },
    {"CLONE-20299-ACTION", " Verifique o arquivo de log de clonagem para obter mais detalhes." },


    {"CLONE-20305-ERR", " Extra\u00E7\u00E3o malsucedida." },
    {"CLONE-20305-CAUSE", " Alguns arquivos n\u00E3o foram encontrados." },
    {"CLONE-20305-ACTION", " Verifique o arquivo de log de clonagem para obter mais detalhes." },

    {"CLONE-20318-ERR", " Argumento {0} n\u00E3o encontrado." },
    {"CLONE-20318-CAUSE", " Argumento obrigat\u00F3rio n\u00E3o fornecido na linha de comando ou no arquivo do argumento." },
    {"CLONE-20318-ACTION", " Forne\u00E7a um argumento v\u00E1lido." },

    {"CLONE-20324-ERR", " Sequ\u00EAncia de caracteres n\u00E3o suportada." },
    {"CLONE-20324-CAUSE", " O valor da entrada \"{0}\" apresentou alguns caracteres n\u00E3o suportados." },
    {"CLONE-20324-ACTION", " O nome deve come\u00E7ar com um caractere alfanum\u00E9rico, deve conter apenas caracteres alfanum\u00E9ricos, ou caracteres sublinhado (_) ou h\u00EDfen (-); e deve ter de 4 a 30 caracteres." },

    {"CLONE-20327-ERR", " Arquivo de senha inv\u00E1lido." },
    {"CLONE-20327-CAUSE", " O {1} arquivo de senha {0} n\u00E3o existia ou a primeira linha n\u00E3o continha uma senha." },
    {"CLONE-20327-ACTION", " Forne\u00E7a um arquivo de senha v\u00E1lido." },

    {"CLONE-20328-ERR", " Porta de dom\u00EDnio inv\u00E1lida." },
    {"CLONE-20328-CAUSE", " A porta do dom\u00EDnio era inv\u00E1lida." },
    {"CLONE-20328-ACTION", " Forne\u00E7a uma porta v\u00E1lida." },

    {"CLONE-20334-ERR", " Localiza\u00E7\u00E3o inv\u00E1lida do home do Dom\u00EDnio." },
    {"CLONE-20334-CAUSE", " O caminho \"{0}\" n\u00E3o era grav\u00E1vel." },
    {"CLONE-20334-ACTION", " Especifique um caminho absoluto grav\u00E1vel v\u00E1lido." },

    {"CLONE-20336-ERR", " A localiza\u00E7\u00E3o do plano de movimenta\u00E7\u00E3o \u00E9 inv\u00E1lida." },
    {"CLONE-20336-CAUSE", " H\u00E1 tr\u00EAs causas poss\u00EDveis: \n 1. O caminho n\u00E3o foi fornecido.\n 2. O plano de movimenta\u00E7\u00E3o n\u00E3o era leg\u00EDvel.\n 3. O caminho n\u00E3o era um caminho absoluto.\n" },
    {"CLONE-20336-ACTION", " Forne\u00E7a um caminho absoluto v\u00E1lido para o plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20337-ERR", " N\u00E3o \u00E9 poss\u00EDvel persistir no plano de movimenta\u00E7\u00E3o." },
    {"CLONE-20337-CAUSE", " Certifique-se de que a localiza\u00E7\u00E3o do plano de movimenta\u00E7\u00E3o seja grav\u00E1vel. {0}" },
    {"CLONE-20337-ACTION", " Verifique os logs para obter detalhes." },

    {"CLONE-20338-ERR", "Erro ao examinar os Adaptadores." },
    {"CLONE-20338-CAUSE", "Falha ao examinar o adaptador." },
    {"CLONE-20338-ACTION", "Certifique-se de que todos os valores especificados est\u00E3o corretos e de que a configura\u00E7\u00E3o de dom\u00EDnio \u00E9 v\u00E1lida." },

    {"CLONE-20341-ERR", "Erro em copyConfig." },
    {"CLONE-20341-CAUSE", "O AdminServer est\u00E1 desativado." },
    {"CLONE-20341-ACTION", "Certifique-se de que o AdminServer do dom\u00EDnio especificado foi iniciado." },

    {"CLONE-20342-ERR", "Erro ao implantar Adaptadores." },
    {"CLONE-20342-CAUSE", "Falha na implanta\u00E7\u00E3o do adaptador." },
    {"CLONE-20342-ACTION", "Certifique-se de que o plano de implanta\u00E7\u00E3o para {0} \u00E9 v\u00E1lido ou que ele existe no archive." },

    {"CLONE-20343-ERR", "Erro ao validar \"SERVER_CONFIG\"." },
    {"CLONE-20343-CAUSE", "O plano de movimenta\u00E7\u00E3o especificado tem mais servidores no dom\u00EDnio de origem." },
    {"CLONE-20343-ACTION", "Certifique-se de que nenhum novo servidor foi adicionado ao plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20344-ERR", "Erro ao validar \"SERVER_CONFIG\"." },
    {"CLONE-20344-CAUSE", "O servidor especificado {0} n\u00E3o existe no dom\u00EDnio de origem." },
    {"CLONE-20344-ACTION", "Certifique-se de que nenhum novo servidor foi adicionado ao plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20346-ERR", "Erro ao validar \"SERVER_CONFIG\"." },
    {"CLONE-20346-CAUSE", "{0} {1} especificado n\u00E3o \u00E9 v\u00E1lido." },
    {"CLONE-20346-ACTION", "Certifique-se de que os n\u00FAmeros de porta v\u00E1lidos foram especificados no plano de movimenta\u00E7\u00E3o." },


    {"CLONE-20347-ERR", "Erro ao validar \"DATASOURCE\"." },
    {"CLONE-20347-CAUSE", "O plano de movimenta\u00E7\u00E3o especificado tem mais origens de dados que o dom\u00EDnio de origem." },
    {"CLONE-20347-ACTION", "Certifique-se de que nenhuma nova origem de dados foi adicionada ao plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20348-ERR", "Erro ao validar \"DATASOURCE\"." },
    {"CLONE-20348-CAUSE", "A origem de dados especificada {0} n\u00E3o existe no dom\u00EDnio de origem." },
    {"CLONE-20348-ACTION", "Certifique-se de que nenhuma nova origem de dados foi adicionada ao plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20349-ERR", "Erro ao validar \"DATASOURCE\"." },
    {"CLONE-20349-CAUSE", "Alguns par\u00E2metros obrigat\u00F3rios da origem de dados {0} n\u00E3o foram encontrados no plano de movimenta\u00E7\u00E3o." },
    {"CLONE-20349-ACTION", "Certifique-se de que foram fornecidos valores v\u00E1lidos no plano de movimenta\u00E7\u00E3o." },


    {"CLONE-20350-ERR", "Erro ao validar \"MACHINE_CONFIG\"." },
    {"CLONE-20350-CAUSE", "O plano de movimenta\u00E7\u00E3o especificado tem mais m\u00E1quinas que o dom\u00EDnio de origem." },
    {"CLONE-20350-ACTION", "Certifique-se de que nenhuma nova m\u00E1quina foi adicionada ao plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20351-ERR", "Erro ao validar \"MACHINE_CONFIG\"." },
    {"CLONE-20351-CAUSE", "O id da m\u00E1quina especificado {0} n\u00E3o existe no plano de movimenta\u00E7\u00E3o de origem." },
    {"CLONE-20351-ACTION", "Certifique-se de que nenhuma m\u00E1quina nova foi adicionada ao plano de movimenta\u00E7\u00E3o e tamb\u00E9m certifique-se de que o id de \"configProperty\" n\u00E3o foi modificado." },

    {"CLONE-20352-ERR", "Erro ao validar \"MACHINE_CONFIG\"." },
    {"CLONE-20352-CAUSE", "A porta {0} especificada n\u00E3o \u00E9 v\u00E1lida." },
    {"CLONE-20352-ACTION", "Certifique-se de que os n\u00FAmeros de porta v\u00E1lidos foram especificados no plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20353-ERR", "Erro ao exportar metadados." },
    {"CLONE-20353-CAUSE", "Falha na exporta\u00E7\u00E3o de Metadados do MDS." },
    {"CLONE-20353-ACTION", "Certifique-se de que todos os servidores foram iniciados no dom\u00EDnio especificado." },

    {"CLONE-20354-ERR", "Inicializa\u00E7\u00E3o do servidor falhou." },
    {"CLONE-20354-CAUSE", "Importa\u00E7\u00E3o dos Metadados do MDS falhou. N\u00E3o foi poss\u00EDvel inicializar o servidor {0}" },
    {"CLONE-20354-ACTION", "Certifique-se de que os valores v\u00E1lidos foram fornecidos no plano de movimenta\u00E7\u00E3o e que o archive \u00E9 v\u00E1lido." },

    {"CLONE-20355-ERR", "Erro ao importar metadados." },
    {"CLONE-20355-CAUSE", "Falha na importa\u00E7\u00E3o de Metadados do MDS." },
    {"CLONE-20355-ACTION", "Certifique-se de que os valores v\u00E1lidos foram fornecidos no plano de movimenta\u00E7\u00E3o e que o archive \u00E9 v\u00E1lido." },

    {"CLONE-20357-ERR", "Os par\u00E2metros da linha de comando n\u00E3o correspondiam ao script." },
    {"CLONE-20357-CAUSE", "Os par\u00E2metros usados para este comando foram chamados pelo script errado." },
    {"CLONE-20357-ACTION", "Use a op\u00E7\u00E3o '-help' para ver os par\u00E2metros permitidos." },

    {"CLONE-20361-ERR", "Ocorreu um erro ao executar o script do WebLogic para configurar as implanta\u00E7\u00F5es do adaptador e da aplica\u00E7\u00E3o." },
    {"CLONE-20361-CAUSE", "Os valores especificados no moveplan n\u00E3o est\u00E3o corretos ou os pontos finais n\u00E3o est\u00E3o configurados corretamente nos planos de implanta\u00E7\u00E3o do adaptador ou da aplica\u00E7\u00E3o." },
    {"CLONE-20361-ACTION", "Consulte os logs de t2P para obter mais detalhes. " },

    {"CLONE-20362-ERR", "Falha na conex\u00E3o com o AdminServer." },
    {"CLONE-20362-CAUSE", "Falha ao iniciar o AdminServer. Certifique-se de que os par\u00E2metros do AdminServer especificados no plano de movimenta\u00E7\u00E3o est\u00E3o corretos." },
    {"CLONE-20362-ACTION", "Verifique os logs do AdminServer." },

    {"CLONE-20363-ERR", "Falha na implanta\u00E7\u00E3o do adaptador." },
    {"CLONE-20363-CAUSE", "Falha na reimplanta\u00E7\u00E3o do adaptador. Certifique-se de que todos os valores foram especificados corretamente nos planos de movimenta\u00E7\u00E3o e as propriedades \"READ_ONLY\" n\u00E3o foram alteradas." },
    {"CLONE-20363-ACTION", "Consulte os logs do t2p para obter mais detalhes." },

    {"CLONE-20364-ERR", "Falha nos dados {0} de OPSS." },
    {"CLONE-20364-CAUSE", "Falha na execu\u00E7\u00E3o do script de migra\u00E7\u00E3o de dados de OPSS." },
    {"CLONE-20364-ACTION", "Consulte os logs do t2p para obter mais detalhes. " },


    {"CLONE-20365-ERR", "Erro ao executar o script WebLogic para configurar o servidor, o cluster, a origem de dados e o autenticador." },
    {"CLONE-20365-CAUSE", "Os valores especificados no plano de movimenta\u00E7\u00E3o n\u00E3o est\u00E3o corretos ou algumas propriedades \"READ_ONLY\" nos planos de movimenta\u00E7\u00E3o foram modificadas ou ocorreu algum erro interno." },
    {"CLONE-20365-ACTION", "Verifique os logs de t2p para obter mais detalhes. Certifique-se de que os valores nos planos de movimenta\u00E7\u00E3o est\u00E3o corretos." },

    {"CLONE-20366-ERR", "Erro ao descompactar o dom\u00EDnio." },
    {"CLONE-20366-CAUSE", "Certifique-se de que os valores especificados estejam corretos." },
    {"CLONE-20366-ACTION", "Consulte os logs do t2p para obter mais detalhes. " },

    {"CLONE-20367-ERR", "Falha no parse do plano de movimenta\u00E7\u00E3o." },
    {"CLONE-20367-CAUSE", "O arquivo especificado n\u00E3o \u00E9 um plano de movimenta\u00E7\u00E3o v\u00E1lido ou o plano de movimenta\u00E7\u00E3o est\u00E1 danificado." },
    {"CLONE-20367-ACTION", "Certifique-se de que o plano de movimenta\u00E7\u00E3o \u00E9 um arquivo xml v\u00E1lido. " },

    {"CLONE-20368-ERR", "Falha ao compactar o dom\u00EDnio." },
    {"CLONE-20368-CAUSE", "Certifique-se de que os valores especificados estejam corretos." },
    {"CLONE-20368-ACTION", "Consulte os logs do t2p para obter mais detalhes. " },

    {"CLONE-20369-ERR", " Diret\u00F3rio da aplica\u00E7\u00E3o de dom\u00EDnio inv\u00E1lido." },
    {"CLONE-20369-CAUSE", " O caminho \"{0}\" n\u00E3o era grav\u00E1vel." },
    {"CLONE-20369-ACTION", " Forne\u00E7a um caminho absoluto grav\u00E1vel v\u00E1lido e certifique-se de que o usu\u00E1rio que est\u00E1 executando a ferramenta e o propriet\u00E1rio do diret\u00F3rio home de dom\u00EDnio \u00E9 igual, para UNIX." },

    {"CLONE-20370-ERR", " Diret\u00F3rio da aplica\u00E7\u00E3o de dom\u00EDnio inv\u00E1lido." },
    {"CLONE-20370-CAUSE", " O diret\u00F3rio \"{0}\" n\u00E3o est\u00E1 vazio." },
    {"CLONE-20370-ACTION", " Forne\u00E7a um diret\u00F3rio vazio ou n\u00E3o existente v\u00E1lido." },

    {"CLONE-20371-ERR", " Localiza\u00E7\u00E3o de dom\u00EDnio inv\u00E1lida." },
    {"CLONE-20371-CAUSE", " O diret\u00F3rio \"{0}\" n\u00E3o est\u00E1 vazio." },
    {"CLONE-20371-ACTION", " Forne\u00E7a um diret\u00F3rio vazio ou n\u00E3o existente v\u00E1lido." },

    {"CLONE-20372-ERR", " Falha na valida\u00E7\u00E3o da porta do servidor." },
    {"CLONE-20372-CAUSE", " As portas dos servidores a seguir - {0} - n\u00E3o est\u00E3o dispon\u00EDveis." },
    {"CLONE-20372-ACTION", " Forne\u00E7a portas livres v\u00E1lidas." },

    {"CLONE-20373-ERR", " O diret\u00F3rio tempor\u00E1rio do sistema est\u00E1 inacess\u00EDvel." },
    {"CLONE-20373-CAUSE", " O diret\u00F3rio tempor\u00E1rio do sistema, \"{0}\", n\u00E3o tinha permiss\u00E3o para grava\u00E7\u00E3o." },
    {"CLONE-20373-ACTION", " Certifique-se de que o diret\u00F3rio tempor\u00E1rio do sistema tem permiss\u00E3o para grava\u00E7\u00E3o." },

    {"CLONE-20375-ERR", " Oracle Home Inv\u00E1lido." },
    {"CLONE-20375-CAUSE", " Os arquivos obrigat\u00F3rios necess\u00E1rios para clonagem n\u00E3o foram encontrados no Oracle Home {0}." },
    {"CLONE-20375-ACTION", " Certifique-se de que o Oracle Home tem os arquivos necess\u00E1rios para a clonagem." },

    {"CLONE-20377-ERR", " Erro ao interromper o servidor gerenciado do {0}." },
    {"CLONE-20377-CAUSE", " Ou as credenciais n\u00E3o estavam corretas ou o servidor gerenciado n\u00E3o estava em execu\u00E7\u00E3o." },
    {"CLONE-20377-ACTION", " Verifique os logs do servidor para obter detalhes." },


    {"CLONE-20383-ERR", " Localiza\u00E7\u00E3o inv\u00E1lida do diret\u00F3rio do plano de movimenta\u00E7\u00E3o." },
    {"CLONE-20383-CAUSE", " O caminho {0} era uma string vazia ou n\u00E3o era um caminho absoluto." },
    {"CLONE-20383-ACTION", " Forne\u00E7a um caminho absoluto para o diret\u00F3rio do plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20384-ERR", " Par\u00E2metro obrigat\u00F3rio n\u00E3o encontrado." },
    {"CLONE-20384-CAUSE", " Par\u00E2metro \"planDirLoc(pdl)\" ausente no comando do extractMovePlan." },
    {"CLONE-20384-ACTION", " Forne\u00E7a um par\u00E2metro \"planDirLoc(pdl)\" para o comando extractMovePlan." },

    {"CLONE-20385-ERR", "Erro ao validar \"MACHINE_CONFIG\"." },
    {"CLONE-20385-CAUSE", "O nome especificado {0} para a m\u00E1quina {1} n\u00E3o \u00E9 v\u00E1lido." },
    {"CLONE-20385-ACTION", "Forne\u00E7a o nome da m\u00E1quina v\u00E1lido." },

    {"CLONE-20386-ERR", " O Oracle Home n\u00E3o pode ser clonado." },
    {"CLONE-20386-CAUSE", " O arquivo Install.properties do Oracle Home {0} n\u00E3o tinha as entradas corretas para a clonagem." },
    {"CLONE-20386-ACTION", " Certifique-se se o install.properties tem as entradas corretas." },

    {"CLONE-20387-ERR", "Erro ao validar \"CLUSTER_CONFIG\"." },
    {"CLONE-20387-CAUSE", "O plano de movimenta\u00E7\u00E3o especificado tem mais clusters do que no dom\u00EDnio de origem." },
    {"CLONE-20387-ACTION", "Certifique-se de que nenhum cluster foi adicionado ao plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20388-ERR", "Erro ao validar \"CLUSTER_CONFIG\"." },
    {"CLONE-20388-CAUSE", "O cluster {0} especificado n\u00E3o existia no plano de movimenta\u00E7\u00E3o de origem." },
    {"CLONE-20388-ACTION", "Certifique-se de que nenhum cluster foi adicionado ao plano de movimenta\u00E7\u00E3o e que as propriedades \"READ_ONLY\" n\u00E3o foram alteradas." },

    {"CLONE-20389-ERR", "Erro ao validar \"CLUSTER_CONFIG\"." },
    {"CLONE-20389-CAUSE", "O nome {0} especificado para o cluster n\u00E3o era v\u00E1lido." },
    {"CLONE-20389-ACTION", "Forne\u00E7a o nome da m\u00E1quina v\u00E1lido." },


    {"CLONE-20390-ERR", "Erro ao validar \"CLUSTER_CONFIG\"." },
    {"CLONE-20390-CAUSE", "O tipo de cluster \"{0}\" especificado para o cluster {1} n\u00E3o era v\u00E1lido." },
    {"CLONE-20390-ACTION", "Os valores v\u00E1lidos s\u00E3o \"unicast\" e \"multicast\"." },

    {"CLONE-20391-ERR", "Erro ao validar \"CLUSTER_CONFIG\"." },
    {"CLONE-20391-CAUSE", "A porta {0} especificada n\u00E3o era v\u00E1lida." },
    {"CLONE-20391-ACTION", "Certifique-se de que os n\u00FAmeros de porta v\u00E1lidos foram especificados no plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20392-ERR", " Falha na valida\u00E7\u00E3o do home de dom\u00EDnio." },
    {"CLONE-20392-CAUSE", " O seguinte arquivo {0} n\u00E3o estava presente no home de dom\u00EDnio." },
    {"CLONE-20392-ACTION", " Especifique um local de dom\u00EDnio v\u00E1lido." },

    {"CLONE-20393-ERR", "Erro na valida\u00E7\u00E3o do par\u00E2metro da linha de comando \"{0}\"." },
    {"CLONE-20393-CAUSE", "O caminho {0} ou n\u00E3o era absoluto ou n\u00E3o existia." },
    {"CLONE-20393-ACTION", "Forne\u00E7a um caminho absoluto para o par\u00E2metro da linha de comando \"{0}\"" },

    {"CLONE-20394-ERR", " Localiza\u00E7\u00E3o inv\u00E1lida do home do Dom\u00EDnio." },
    {"CLONE-20394-CAUSE", " O caminho \"{0}\" n\u00E3o era absoluto nem um diret\u00F3rio vazio." },
    {"CLONE-20394-ACTION", " Forne\u00E7a um caminho absoluto v\u00E1lido." },

    {"CLONE-20395-ERR", " Localiza\u00E7\u00E3o inv\u00E1lida do home do Dom\u00EDnio." },
    {"CLONE-20395-CAUSE", " O caminho \"{0}\" n\u00E3o era leg\u00EDvel." },
    {"CLONE-20395-ACTION", " Forne\u00E7a um caminho absoluto v\u00E1lido." },

    {"CLONE-20396-ERR", " Falha na valida\u00E7\u00E3o do home de dom\u00EDnio." },
    {"CLONE-20396-CAUSE", " Houve uma tentativa de executar T2P do dom\u00EDnio \"{0}\". O home de dom\u00EDnio \"{1}\" especificado n\u00E3o era um dom\u00EDnio \"{0}\"." },
    {"CLONE-20396-ACTION", " Especifique um local de dom\u00EDnio v\u00E1lido." },

    {"CLONE-20397-ERR", " Erro ao validar \"Armazenamento de Seguran\u00E7a RDBMS\"." },
    {"CLONE-20397-CAUSE", " O Armazenamento de Seguran\u00E7a do RDBMS n\u00E3o estava ativado no dom\u00EDnio de origem" },
    {"CLONE-20397-ACTION", "Certifique-se de que nenhuma se\u00E7\u00E3o foi adicionada ao plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20398-ERR", "Erro ao validar \"Armazenamento de Seguran\u00E7a RDBMS\"." },
    {"CLONE-20398-CAUSE", "O {0} do Armazenamento de Seguran\u00E7a do RDBMS n\u00E3o era v\u00E1lido." },
    {"CLONE-20398-ACTION", "Forne\u00E7a um valor v\u00E1lido para {0}." },

    {"CLONE-20399-ERR", "N\u00E3o \u00E9 poss\u00EDvel determinar o Oracle Home usado pelo home de dom\u00EDnio." },
    {"CLONE-20399-CAUSE", "As informa\u00E7\u00F5es sobre o Oracle Home n\u00E3o foram encontradas no arquivo \"{0}\" presente no home do dom\u00EDnio." },
    {"CLONE-20399-ACTION", "Certifique-se de que o home de dom\u00EDnio especificado esteja associado a um Oracle home v\u00E1lido." },

    {"CLONE-20400-ERR", "Falha na valida\u00E7\u00E3o do local do Oracle Home de Origem." },
    {"CLONE-20400-CAUSE", "O Oracle Home de origem \"{0}\" n\u00E3o corresponde ao Oracle Home \"{1}\" usado pelo home \"{2}\" de dom\u00EDnio." },
    {"CLONE-20400-ACTION", "Forne\u00E7a o Oracle home especificado no arquivo \"{0}\" presente no home de dom\u00EDnio." },

    {"CLONE-20402-ERR", " O arquivo do plano de movimenta\u00E7\u00E3o \u00E9 inv\u00E1lido." },
    {"CLONE-20402-CAUSE", " O arquivo xml n\u00E3o era um plano de movimenta\u00E7\u00E3o de v\u00E1rios archives v\u00E1lido." },
    {"CLONE-20402-ACTION", " Forne\u00E7a um xml v\u00E1lido para o plano de movimenta\u00E7\u00E3o de v\u00E1rios archives." },

    {"CLONE-20403-ERR", "N\u00E3o \u00E9 poss\u00EDvel concluir a exporta\u00E7\u00E3o do plano de implanta\u00E7\u00E3o da aplica\u00E7\u00E3o." },
    {"CLONE-20403-CAUSE", "Erro ao examinar as aplica\u00E7\u00F5es para o plano de implanta\u00E7\u00E3o personalizado." },
    {"CLONE-20403-ACTION", "Verifique os logs para obter detalhes." },


    {"CLONE-20404-ERR", "Erro ao implantar as aplica\u00E7\u00F5es com o plano de implanta\u00E7\u00E3o personalizado." },
    {"CLONE-20404-CAUSE", "Falha na implanta\u00E7\u00E3o da aplica\u00E7\u00E3o." },
    {"CLONE-20404-ACTION", "Certifique-se de que o plano de implanta\u00E7\u00E3o de {0} \u00E9 v\u00E1lido ou que ele existe no archive." },

    {"CLONE-20405-ERR", "Falha na implanta\u00E7\u00E3o da aplica\u00E7\u00E3o." },
    {"CLONE-20405-CAUSE", "Falha da reimplanta\u00E7\u00E3o da aplica\u00E7\u00E3o. Certifique-se de que todos os valores foram especificados corretamente nos planos de movimenta\u00E7\u00E3o e que as propriedades \"READ_ONLY\" n\u00E3o foram alteradas." },
    {"CLONE-20405-ACTION", "Consulte os logs do t2p para obter mais detalhes." },

    {"CLONE-20406-ERR", " Localiza\u00E7\u00E3o inv\u00E1lida do diret\u00F3rio do plano de movimenta\u00E7\u00E3o." },
    {"CLONE-20406-CAUSE", " O caminho {0} era uma string vazia ou n\u00E3o era um caminho absoluto." },
    {"CLONE-20406-ACTION", " Forne\u00E7a um caminho absoluto para o diret\u00F3rio do plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20407-ERR", " Localiza\u00E7\u00E3o inv\u00E1lida do diret\u00F3rio do plano de movimenta\u00E7\u00E3o." },
    {"CLONE-20407-CAUSE", " A localiza\u00E7\u00E3o do diret\u00F3rio do plano de movimenta\u00E7\u00E3o estava vazia." },
    {"CLONE-20407-ACTION", " Forne\u00E7a um caminho absoluto para o diret\u00F3rio do plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20409-ERR", "Falha na configura\u00E7\u00E3o de OPSS." },
    {"CLONE-20409-CAUSE", "Os detalhes de LDAP especificados est\u00E3o incorretos ou o LDAP n\u00E3o est\u00E1 em execu\u00E7\u00E3o. " },
    {"CLONE-20409-ACTION", "Verifique se os detalhes de LDAP est\u00E3o corretos e se o LDAP est\u00E1 ativo e em execu\u00E7\u00E3o." },

    {"CLONE-20410-ERR", " O arquivo do plano de movimenta\u00E7\u00E3o \u00E9 inv\u00E1lido." },
    {"CLONE-20410-CAUSE", " O arquivo fornecido era um arquivo do plano de movimenta\u00E7\u00E3o xml v\u00E1lido." },
    {"CLONE-20410-ACTION", " Forne\u00E7a um arquivo do plano de movimenta\u00E7\u00E3o xml v\u00E1lido." },

    {"CLONE-20412-ERR", " Argumentos insuficientes." },
    {"CLONE-20412-CAUSE", " Foi feita uma tentativa de executar a opera\u00E7\u00E3o \"{0}\". Nenhum argumento foi fornecido dos seguintes argumentos suportados: \"{1}\"." },
    {"CLONE-20412-ACTION", " Forne\u00E7a argumentos v\u00E1lidos." },

    {"CLONE-20413-ERR", " Argumento(s) do comando n\u00E3o suportado(s)." },
    {"CLONE-20413-CAUSE", " Houve uma tentativa de executar a opera\u00E7\u00E3o \"{0}\". Alguns dos argumentos n\u00E3o s\u00E3o suportados por esta opera\u00E7\u00E3o nesta plataforma do SO. Os argumentos suportados s\u00E3o os seguintes: \"{1}\"." },
    {"CLONE-20413-ACTION", " Forne\u00E7a argumentos v\u00E1lidos." },

    {"CLONE-20414-ERR", " Argumento(s) do comando n\u00E3o suportado(s)." },
    {"CLONE-20414-CAUSE", " Houve uma tentativa de executar a opera\u00E7\u00E3o \"{0}\" de \"{1}\". Alguns dos argumentos n\u00E3o s\u00E3o suportados por esta opera\u00E7\u00E3o. Os argumentos suportados s\u00E3o os seguintes: \"{2}\"." },
    {"CLONE-20414-ACTION", " Forne\u00E7a argumentos v\u00E1lidos." },

    {"CLONE-20415-ERR", " Argumentos insuficientes." },
    {"CLONE-20415-CAUSE", " Foi feita uma tentativa de executar a opera\u00E7\u00E3o \"{0}\" de \"{1}\". Os seguintes argumentos obrigat\u00F3rios estavam faltando: \"{2}\"." },
    {"CLONE-20415-ACTION", " Forne\u00E7a todos os argumentos necess\u00E1rios." },

    {"CLONE-20416-ERR", " A combina\u00E7\u00E3o de argumentos \u00E9 inv\u00E1lida." },
    {"CLONE-20416-CAUSE", " Foi feita uma tentativa de executar a opera\u00E7\u00E3o \"{0}\" do tipo \"{1}\"." },
    {"CLONE-20416-ACTION", " Forne\u00E7a argumentos para um tipo espec\u00EDfico." },

    {"CLONE-20417-ERR", " Argumentos insuficientes para decidir a opera\u00E7\u00E3o exata." },
    {"CLONE-20417-CAUSE", " Foi feita uma tentativa de executar a opera\u00E7\u00E3o \"{0}\". N\u00E3o foi poss\u00EDvel decidir qual o tipo de opera\u00E7\u00E3o dos argumentos fornecidos. Os argumentos suportados para essa opera\u00E7\u00E3o s\u00E3o \"{1}\"." },
    {"CLONE-20417-ACTION", " Forne\u00E7a argumentos v\u00E1lidos." },

    {"CLONE-20418-ERR", " Caminho inv\u00E1lido." },
    {"CLONE-20418-CAUSE", " O valor fornecido para o argumento \"{0}\" foi \"{1}\". H\u00E1 cinco causas poss\u00EDveis: \n 1. O caminho n\u00E3o era um caminho absoluto.\n 2. O caminho n\u00E3o existia.\n 3. O caminho n\u00E3o representava um arquivo.\n 4. O arquivo n\u00E3o tinha permiss\u00E3o de leitura.\n 5. O tamanho do arquivo era zero.\n" },
    {"CLONE-20418-ACTION", " Forne\u00E7a um caminho v\u00E1lido." },

    {"CLONE-20419-ERR", " Caminho inv\u00E1lido." },
    {"CLONE-20419-CAUSE", " O valor fornecido para o argumento \"{0}\" foi \"{1}\". H\u00E1 seis causas poss\u00EDveis:\n 1. O caminho n\u00E3o era um caminho absoluto.\n 2. O caminho n\u00E3o existia.\n 3. O caminho n\u00E3o representava um diret\u00F3rio.\n 4. Ele era um diret\u00F3rio vazio.\n 5. O diret\u00F3rio representado pelo caminho n\u00E3o tinha permiss\u00E3o de leitura.\n 6. Se o ambiente for UNIX, o diret\u00F3rio representado pelo caminho n\u00E3o tinha permiss\u00E3o de execut\u00E1vel." },
    {"CLONE-20419-ACTION", " Forne\u00E7a um caminho v\u00E1lido." },

    {"CLONE-20420-ERR", " Caminho inv\u00E1lido." },
    {"CLONE-20420-CAUSE", " O valor fornecido para o argumento \"{0}\" foi \"{1}\". H\u00E1 quatro causas poss\u00EDveis: \n 1. O caminho n\u00E3o era um caminho absoluto.\n 2. O caminho j\u00E1 existia.\n 3. O diret\u00F3rio-pai n\u00E3o tinha permiss\u00E3o para grava\u00E7\u00E3o.\n 4. Se o ambiente for UNIX, n\u00E3o havia uma permiss\u00E3o execut\u00E1vel no diret\u00F3rio de existente." },
    {"CLONE-20420-ACTION", " Forne\u00E7a um caminho absoluto. Certifique-se de que ele n\u00E3o exista e de que seu diret\u00F3rio-pai seja grav\u00E1vel." },

    {"CLONE-20421-ERR", " Valor inteiro inv\u00E1lido." },
    {"CLONE-20421-CAUSE", " O valor fornecido para o argumento \"{0}\" era \"{1}\" e n\u00E3o era um n\u00FAmero inteiro positivo v\u00E1lido." },
    {"CLONE-20421-ACTION", " Forne\u00E7a um n\u00FAmero inteiro positivo v\u00E1lido." },

    {"CLONE-20422-ERR", " Valor booliano inv\u00E1lido." },
    {"CLONE-20422-CAUSE", " O valor fornecido para o argumento \"{0}\" era \"{1}\" e n\u00E3o era um valor booliano." },
    {"CLONE-20422-ACTION", " Forne\u00E7a \"true\" ou \"false\"." },

    {"CLONE-20423-ERR", " Arquivo de senha inv\u00E1lido." },
    {"CLONE-20423-CAUSE", " O valor fornecido para o argumento \"{0}\" era \"{1}\". H\u00E1 seis causas poss\u00EDveis: \n 1. O caminho n\u00E3o era um caminho absoluto.\n 2. O caminho n\u00E3o existia.\n 3. O caminho n\u00E3o representava um arquivo.\n 4. O arquivo n\u00E3o tinha permiss\u00E3o de leitura.\n 5. O tamanho do arquivo era zero.\n 6. O arquivo n\u00E3o carregava a primeira linha como senha." },
    {"CLONE-20423-ACTION", " Forne\u00E7a um arquivo de senha v\u00E1lido." },

    {"CLONE-20424-ERR", " Caminho inv\u00E1lido." },
    {"CLONE-20424-CAUSE", " O valor fornecido para o argumento \"{0}\" foi \"{1}\". H\u00E1 cinco causas poss\u00EDveis: \n 1. O caminho n\u00E3o era um caminho absoluto.\n 2. O caminho j\u00E1 existia e n\u00E3o era um diret\u00F3rio vazio.\n 3. O caminho n\u00E3o existia. N\u00E3o foi poss\u00EDvel criar todos os diret\u00F3rios n\u00E3o existentes.\n 4. O caminho n\u00E3o existia e n\u00E3o tinha permiss\u00E3o para grava\u00E7\u00E3o.\n 5. Se o ambiente for UNIX, n\u00E3o havia uma permiss\u00E3o execut\u00E1vel no diret\u00F3rio existente." },
    {"CLONE-20424-ACTION", " Forne\u00E7a um caminho absoluto de um diret\u00F3rio vazio existente ou de um diret\u00F3rio n\u00E3o existente. Certifique-se de que ele seja grav\u00E1vel." },

    {"CLONE-20425-ERR", " O archive n\u00E3o foi fornecido." },
    {"CLONE-20425-CAUSE", " Foi feita uma tentativa de realizar a opera\u00E7\u00E3o \"{0}\". O archive \u00E9 um argumento obrigat\u00F3rio." },
    {"CLONE-20425-ACTION", " Forne\u00E7a um archive v\u00E1lido." },

    {"CLONE-20426-ERR", " O archive \u00E9 inv\u00E1lido." },
    {"CLONE-20426-CAUSE", " Esse arquivo era inv\u00E1lido para a opera\u00E7\u00E3o \"{0}\". Ele n\u00E3o foi criado usando a opera\u00E7\u00E3o T2P \"{1}\"." },
    {"CLONE-20426-ACTION", " Forne\u00E7a um archive v\u00E1lido." },

    {"CLONE-20427-ERR", " O Oracle Home \u00E9 inv\u00E1lido." },
    {"CLONE-20427-CAUSE", " Houve uma tentativa de executar a opera\u00E7\u00E3o \"{0}\" do dom\u00EDnio \"{1}\". O seguinte arquivo {2} n\u00E3o est\u00E1 presente no Oracle Home de Destino." },
    {"CLONE-20427-ACTION", " Forne\u00E7a um Oracle Home v\u00E1lido." },

    {"CLONE-20429-ERR", " O Oracle Home \u00E9 inv\u00E1lido." },
    {"CLONE-20429-CAUSE", " Houve uma tentativa de executar a opera\u00E7\u00E3o \"{0}\" de \"{1}\". O Oracle Home \"{2}\" era inv\u00E1lido." },
    {"CLONE-20429-ACTION", " Forne\u00E7a um local do Oracle Home v\u00E1lido." },


    {"CLONE-20430-ERR", " Valor de string inv\u00E1lido." },
    {"CLONE-20430-CAUSE", " O valor fornecido para o argumento \"{0}\" foi \"{1}\" e esse n\u00E3o era um valor de string v\u00E1lido." },
    {"CLONE-20430-ACTION", " Forne\u00E7a um valor n\u00E3o vazio." },

    {"CLONE-20432-ERR", " Caminho inv\u00E1lido." },
    {"CLONE-20432-CAUSE", " O valor fornecido para o argumento \"{0}\" foi \"{1}\". H\u00E1 cinco causas poss\u00EDveis: \n 1. O caminho n\u00E3o era um caminho absoluto.\n 2. O caminho j\u00E1 existia e n\u00E3o era um diret\u00F3rio.\n 3. O caminho n\u00E3o existia. N\u00E3o foi poss\u00EDvel criar todos os diret\u00F3rios.\n 4. O caminho n\u00E3o existia e n\u00E3o tinha permiss\u00E3o para grava\u00E7\u00E3o.\n 5. Se o ambiente for UNIX, n\u00E3o havia uma permiss\u00E3o execut\u00E1vel no diret\u00F3rio existente." },
    {"CLONE-20432-ACTION", " Forne\u00E7a um caminho absoluto de um diret\u00F3rio e certifique-se de que ele seja grav\u00E1vel." },

    {"CLONE-20434-ERR", " O nome do Oracle home de destino \u00e9 inv\u00E1lido." },
    {"CLONE-20434-CAUSE", " H\u00E1 duas causas poss\u00EDveis para o nome {0} do Oracle home de destino:\n1. O tamanho do nome do Oracle home de destino era muito curto ou muito longo.\n2. O nome do Oracle home de destino continha caracteres n\u00E3o suportados." },
    {"CLONE-20434-ACTION", " Forne\u00E7a um nome v\u00E1lido para o Oracle home de destino." },


    {"CLONE-20444-ERR", " Incompatibilidade entre o archive e o plano de movimenta\u00E7\u00E3o com v\u00E1rios archives." },
    {"CLONE-20444-CAUSE", " O archive usado durante esta opera\u00E7\u00E3o pasteConfig n\u00E3o foi fornecido durante a execu\u00E7\u00E3o do comando extractMovePlan." },
    {"CLONE-20444-ACTION", " Execute o comando extractMovePlan novamente, fornecendo o archive {0} juntamente com outros archives criados durante o processo copyConfig." },


    {"CLONE-20508-ERR", " Local do home do Gerenciador de N\u00F3s de destino inv\u00E1lido." },
    {"CLONE-20508-CAUSE", " O caminho {0} existe, mas n\u00E3o \u00E9 um diret\u00F3rio." },
    {"CLONE-20508-ACTION", " Forne\u00E7a um local de diret\u00F3rio vazio ou n\u00E3o existente para o home do Gerenciador de N\u00F3s de destino." },

    {"CLONE-20509-ERR", " Local do home do Gerenciador de N\u00F3s de destino inv\u00E1lido." },
    {"CLONE-20509-CAUSE", " O caminho {0} existe, mas n\u00E3o \u00E9 um diret\u00F3rio vazio." },
    {"CLONE-20509-ACTION", " Forne\u00E7a um local de diret\u00F3rio vazio ou n\u00E3o existente para o home do Gerenciador de N\u00F3s de destino." },

    {"CLONE-20510-ERR", " O Plano de Movimenta\u00E7\u00E3o n\u00E3o cont\u00E9m nenhuma informa\u00E7\u00E3o sobre dom\u00EDnio." },
    {"CLONE-20510-CAUSE", " Talvez o Gerenciador de N\u00F3s de Origem n\u00E3o tenha sido registrado em um dom\u00EDnio." },
    {"CLONE-20510-ACTION", " Registre o Gerenciador de N\u00F3s de origem nos dom\u00EDnios dispon\u00EDveis na m\u00E1quina e execute novamente o utilit\u00E1rio t2p." },

    {"CLONE-20511-ERR", " N\u00E3o \u00E9 poss\u00EDvel recuperar a Senha do AdminServer para o dom\u00EDnio {0}." },
    {"CLONE-20511-CAUSE", " Ou o arquivo da senha {0} n\u00E3o existia, ou a senha do AdminServer estava vazia." },
    {"CLONE-20511-ACTION", " Forne\u00E7a um arquivo de senha v\u00E1lido para Senha do AdminServer." },

    {"CLONE-20512-ERR", " N\u00E3o \u00E9 poss\u00EDvel determinar as credenciais do AdminServer para o dom\u00EDnio {0} do Plano de Movimenta\u00E7\u00E3o." },
    {"CLONE-20512-CAUSE", " O Endere\u00E7o do Listener do AdminServer, a Porta do Listener do AdminServer, o Nome do Usu\u00E1rio do AdminServer ou a Senha do AdminServer do dom\u00EDnio {0} n\u00E3o foi fornecido(a) no Plano de Movimenta\u00E7\u00E3o." },
    {"CLONE-20512-ACTION", " Forne\u00E7a credenciais v\u00E1lidas do AdminServer no Plano de Movimenta\u00E7\u00E3o e execute o utilit\u00E1rio t2p novamente." },

    {"CLONE-20513-ERR", " N\u00E3o \u00E9 poss\u00EDvel determinar as credenciais do NodeManager para o dom\u00EDnio {0} do Plano de Movimenta\u00E7\u00E3o." },
    {"CLONE-20513-CAUSE", " Ou um Nome do Usu\u00E1rio ou uma Senha do Gerenciador de N\u00F3s do dom\u00EDnio {0} n\u00E3o foi fornecido(a) no Plano de Movimenta\u00E7\u00E3o." },
    {"CLONE-20513-ACTION", " Forne\u00E7a credenciais v\u00E1lidas do Gerenciador de N\u00F3s no Plano de Movimenta\u00E7\u00E3o e execute o utilit\u00E1rio t2p novamente." },

    {"CLONE-20514-ERR", " N\u00E3o \u00E9 poss\u00EDvel recuperar a Senha de NodeManager para o dom\u00EDnio {0}." },
    {"CLONE-20514-CAUSE", " Ou o arquivo de senha {0} n\u00E3o existia, ou a senha do Gerenciador de N\u00F3s estava vazia." },
    {"CLONE-20514-ACTION", " Forne\u00E7a um arquivo de senha v\u00E1lido para a Senha do NodeManager." },

    {"CLONE-20515-ERR", " N\u00E3o \u00E9 poss\u00EDvel estabelecer conex\u00E3o com o AdminServer para o(s) dom\u00EDnio(s) {0}." },
    {"CLONE-20515-CAUSE", " O AdminServer do(s) dom\u00EDnio(s) {0} n\u00E3o estava em execu\u00E7\u00E3o." },
    {"CLONE-20515-ACTION", " Ative o AdminServer de cada dom\u00EDnio antes de executar o utilit\u00E1rio t2p." },

    {"CLONE-20516-ERR", " Erro ao verificar a porta dispon\u00EDvel do Gerenciador de N\u00F3s." },
    {"CLONE-20516-CAUSE", " A porta {0} n\u00E3o estava dispon\u00EDvel para o Gerenciador de N\u00F3s." },
    {"CLONE-20516-ACTION", " Forne\u00E7a uma porta dispon\u00EDvel para o Gerenciador de N\u00F3s em nodemanager.properties." },

    {"CLONE-20517-ERR", " Erro ao tentar iniciar o Gerenciador de N\u00F3s." },
    {"CLONE-20517-CAUSE", " A opera\u00E7\u00E3o sofreu timeout ao tentar iniciar o Gerenciador de N\u00F3s." },
    {"CLONE-20517-ACTION", " Verifique o arquivo nodemanager.log para obter mais detalhes." },

    {"CLONE-20518-ERR", " Erro durante a tentativa de leitura da senha do arquivo {0} ." },
    {"CLONE-20518-CAUSE", " Arquivo {0} inexistente." },
    {"CLONE-20518-ACTION", " Forne\u00E7a um arquivo de senha existente no qual a primeira linha seja a senha." },

    {"CLONE-20519-ERR", " Erro durante a recupera\u00E7\u00E3o da senha do arquivo {0} ." },
    {"CLONE-20519-CAUSE", " A primeira linha do arquivo {0} n\u00E3o cont\u00E9m uma senha v\u00E1lida." },
    {"CLONE-20519-ACTION", " Forne\u00E7a um arquivo de senha existente no qual a primeira linha seja a senha." },

    {"CLONE-20600-ERR", " N\u00E3o foi poss\u00EDvel derivar um valor de todas as propriedades de configura\u00E7\u00E3o." },
    {"CLONE-20600-CAUSE", " N\u00E3o foi poss\u00EDvel derivar valores de algumas propriedades que faziam refer\u00EAncia a outras propriedades de configura\u00E7\u00E3o." },
    {"CLONE-20600-ACTION", " Verifique o arquivo de log do clone para obter mais detalhes." },

    {"CLONE-20601-ERR", " N\u00E3o \u00E9 poss\u00EDvel derivar o host de frontend." },
    {"CLONE-20601-CAUSE", " O endere\u00E7o do Listener do OHS n\u00E3o est\u00E1 no formato correto." },
    {"CLONE-20601-ACTION", " O host de frontend pode ser atualizado mais tarde no console do Weblogic." },

    {"CLONE-20602-ERR", " N\u00E3o \u00E9 poss\u00EDvel derivar a porta de frontend." },
    {"CLONE-20602-CAUSE", " O endere\u00E7o do Listener do OHS n\u00E3o est\u00E1 no formato correto." },
    {"CLONE-20602-ACTION", " A porta de frontend pode ser atualizada mais tarde no console do Weblogic." },

    {"CLONE-20603-ERR", "Erro ao validar \"SERVER_CONFIG\"." },
    {"CLONE-20603-CAUSE", "O arquivo \"{0}\" especificado para o servidor \"{1}\" n\u00E3o era v\u00E1lido." },
    {"CLONE-20603-ACTION", "Certifique-se de que o arquivo \"{0}\" seja v\u00E1lido." },


    {"CLONE-20604-ERR", "Erro ao validar os par\u00E2metros da linha de comando." },
    {"CLONE-20604-CAUSE", "Alguns argumentos da linha de comando podem estar ausentes ou inv\u00E1lidos ou o archive fornecido pode n\u00E3o ser adequado ou v\u00E1lido" },
    {"CLONE-20604-ACTION", "Certifique-se de que os valores v\u00E1lidos foram fornecidos para todos os argumentos exigidos e que o archive \u00E9 v\u00E1lido." },

    {"CLONE-20605-ERR", "Nome inv\u00E1lido para o diret\u00F3rio do dom\u00EDnio de destino." },
    {"CLONE-20605-CAUSE", "O nome \"{0}\" estipulado para o diret\u00F3rio do dom\u00EDnio de destino n\u00E3o corresponde ao nome \"{1}\" do diret\u00F3rio do dom\u00EDnio de origem." },
    {"CLONE-20605-ACTION", "Certifique-se de que o nome do diret\u00F3rio do dom\u00EDnio de destino n\u00E3o seja alterado." },

    {"CLONE-20606-ERR", "Erro ao validar o ambiente de origem." },
    {"CLONE-20606-CAUSE", "Todos os servidores gerenciados estavam desativados no ambiente de origem especificado. A opera\u00E7\u00E3o \"copyConfig\" requer que todos os servidores gerenciados estejam ativos e em funcionamento." },
    {"CLONE-20606-ACTION", "Certifique-se de que todos os servidores gerenciados estejam ativos e em execu\u00E7\u00E3o." },


    {"CLONE-20607-ERR", "Erro ao validar o ambiente de origem." },
    {"CLONE-20607-CAUSE", "O dom\u00EDnio de origem fornecido est\u00E1 no modo de edi\u00E7\u00E3o." },
    {"CLONE-20607-ACTION", "Ative todas as altera\u00E7\u00F5es n\u00E3o salvas no dom\u00EDnio de origem e execute \"copyConfig\" novamente." },

    {"CLONE-20608-ERR", "Erro ao ler compostos." },
    {"CLONE-20608-CAUSE", "N\u00E3o foi poss\u00EDvel ler o plano de configura\u00E7\u00E3o \"{0}\" do composto." },
    {"CLONE-20608-ACTION", "Certifique-se de que o arquivo exista e tenha permiss\u00E3o de leitura." },

    {"CLONE-20609-ERR", "Erro ao atualizar compostos." },
    {"CLONE-20609-CAUSE", "N\u00E3o foi poss\u00EDvel atualizar o plano de configura\u00E7\u00E3o \"{0}\" do composto." },
    {"CLONE-20609-ACTION", "Certifique-se de que o arquivo exista e tenha permiss\u00E3o de grava\u00E7\u00E3o." },

    {"CLONE-20610-ERR", "Erro ao validar o Home NodeManager de origem." },
    {"CLONE-20610-CAUSE", "A localiza\u00E7\u00E3o especificada para o Home do NodeManager de origem n\u00E3o \u00E9 v\u00E1lida. O arquivo \"nodemanager.properties\" n\u00E3o est\u00E1 presente na localiza\u00E7\u00E3o do Home do NodeManager." },
    {"CLONE-20610-ACTION", "Certifique-se de que a localiza\u00E7\u00E3o do Home do NodeManager de origem esteja correta e que todos os arquivos necess\u00E1rios estejam presentes." },

    {"CLONE-20611-ERR", "Erro ao validar o Home NodeManager de origem." },
    {"CLONE-20611-CAUSE", "A localiza\u00E7\u00E3o especificada para o Home do NodeManager de origem n\u00E3o \u00E9 v\u00E1lida. O arquivo \"nodemanager.domains\" n\u00E3o est\u00E1 presente na localiza\u00E7\u00E3o do Home do NodeManager." },
    {"CLONE-20611-ACTION", "Certifique-se de que a localiza\u00E7\u00E3o do Home do NodeManager de origem esteja correta e que todos os arquivos necess\u00E1rios estejam presentes." },

    {"CLONE-20612-ERR", "Erro ao executar o script wlst." },
    {"CLONE-20612-CAUSE", "{0} n\u00E3o existia." },
    {"CLONE-20612-ACTION", "Certifique-se de que o Oracle Home especificado seja v\u00E1lido." },

    {"CLONE-20613-ERR", " Falha na valida\u00E7\u00E3o da porta do listener." },
    {"CLONE-20613-CAUSE", " A porta especificada, {0}, n\u00E3o \u00E9 v\u00E1lida ou n\u00E3o est\u00E1 dispon\u00EDvel." },
    {"CLONE-20613-ACTION", " Especifique uma porta livre v\u00E1lida." },

    {"CLONE-20614-ERR", "Falha na valida\u00E7\u00E3o do endere\u00E7o do listener do NodeManager." },
    {"CLONE-20614-CAUSE", "O endere\u00E7o do listener especificado n\u00E3o foi configurado em uma interface de rede local." },
    {"CLONE-20614-ACTION", "Especifique um endere\u00E7o do listener local v\u00E1lido no qual o NodeManager dever\u00E1 aparecer." },

    {"CLONE-20615-ERR", "Falha na valida\u00E7\u00E3o do local do Oracle home de Origem." },
    {"CLONE-20615-CAUSE", "O dom\u00EDnio especificado n\u00E3o est\u00E1 registrado com o Oracle home de origem." },
    {"CLONE-20615-ACTION", "Certifique-se de que o home de dom\u00EDnio especificado esteja registrado no \"domain-registry.xml\" do Oracle home de origem." },

    {"CLONE-20616-ERR", "Falha na valida\u00E7\u00E3o de credenciais do dom\u00EDnio." },
    {"CLONE-20616-CAUSE", "As credenciais do dom\u00EDnio especificadas n\u00E3o eram da localiza\u00E7\u00E3o do dom\u00EDnio de origem." },
    {"CLONE-20616-ACTION", "Certifique-se de que as credencias do dom\u00EDnio e a localiza\u00E7\u00E3o do dom\u00EDnio de origem especificadas sejam v\u00E1lidas." },

    {"CLONE-20617-ERR", "Ocorreu um erro ao ler a configura\u00E7\u00E3o do Resolvedor MDM URL." },
    {"CLONE-20617-CAUSE", "N\u00E3o foi poss\u00EDvel ler o arquivo de configura\u00E7\u00E3o \"{0}\" do Resolvedor MDM URL." },
    {"CLONE-20617-ACTION", "Certifique-se de que o arquivo exista e tenha permiss\u00E3o de leitura." },

    {"CLONE-20618-ERR", "Ocorreu um erro ao atualizar a configura\u00E7\u00E3o do Resolvedor MDM URL." },
    {"CLONE-20618-CAUSE", "N\u00E3o foi poss\u00EDvel atualizar o arquivo de configura\u00E7\u00E3o \"{0}\" do Resolvedor MDM URL." },
    {"CLONE-20618-ACTION", "Certifique-se de que o arquivo exista e tenha permiss\u00E3o de grava\u00E7\u00E3o." },

    {"CLONE-20619-ERR", "A reassocia\u00E7\u00E3o do OPSS falhou." },
    {"CLONE-20619-CAUSE", "A execu\u00E7\u00E3o de reassociateSecurityStore para o ambiente do alvo falhou." },
    {"CLONE-20619-ACTION", "Verifique os logs T2P para obter detalhes." },

    {"CLONE-20620-ERR", "A reinicializa\u00E7\u00E3o do AdminServer falhou." },
    {"CLONE-20620-CAUSE", "N\u00E3o foi poss\u00EDvel reiniciar o AdminServer." },
    {"CLONE-20620-ACTION", "Verifique os logs do T2P e AdminServer para obter mais detalhes." },

    {"CLONE-20621-ERR", "A cria\u00E7\u00E3o da origem de dados falhou." },
    {"CLONE-20621-CAUSE", "Ocorreu um erro ao criar a origem de dados do OPSS." },
    {"CLONE-20621-ACTION", "Verifique os logs do T2P para obter mais detalhes. Certifique-se de que os valores fornecidos no moveplan para \"OPSS_CONFIG\" estejam corretos." },

    {"CLONE-20622-ERR", "O Armazenamento do OPSS n\u00E3o foi migrado." },
    {"CLONE-20622-CAUSE", "O armazenamento do OPSS n\u00E3o foi migrado para o LDAP de destino." },
    {"CLONE-20622-ACTION", "Mova os dados do LDAP da origem para o destino antes de executar \"pasteConfig\"." },

    {"CLONE-20623-ERR", "A configura\u00E7\u00E3o do armazenamento do OPSS falhou." },
    {"CLONE-20623-CAUSE", "A modifica\u00E7\u00E3o da credencial de bootstrap falhou." },
    {"CLONE-20623-ACTION", "Verifique o arquivo de log do clone para obter detalhes de erro." },

    {"CLONE-20625-ERR", "N\u00E3o \u00E9 poss\u00EDvel localizar a configura\u00E7\u00E3o do Gerenciador de N\u00F3s." },
    {"CLONE-20625-CAUSE", "A localiza\u00E7\u00E3o do home do Gerenciador de N\u00F3s est\u00E1 vazia." },
    {"CLONE-20625-ACTION", "Verifique se a configura\u00E7\u00E3o do Gerenciador de N\u00F3s \u00E9 v\u00E1lida." },

    {"CLONE-20626-ERR", "N\u00E3o \u00E9 poss\u00EDvel localizar a configura\u00E7\u00E3o do Gerenciador de N\u00F3s." },
    {"CLONE-20626-CAUSE", "O tipo de Gerenciador de N\u00F3s est\u00E1 vazio." },
    {"CLONE-20626-ACTION", "Verifique se a configura\u00E7\u00E3o do Gerenciador de N\u00F3s \u00E9 v\u00E1lida." },

    {"CLONE-20627-ERR", "Ocorreu um erro durante a localiza\u00E7\u00E3o da configura\u00E7\u00E3o do Gerenciador de N\u00F3s." },
    {"CLONE-20627-CAUSE", "O Gerenciador de N\u00F3s n\u00E3o est\u00E1 configurado corretamente para o dom\u00EDnio de origem." },
    {"CLONE-20627-ACTION", "Verifique se a configura\u00E7\u00E3o do Gerenciador de N\u00F3s \u00E9 v\u00E1lida." },

    {"CLONE-20628-ERR", "Ocorreu um erro durante a valida\u00E7\u00E3o do home do Gerenciador de N\u00F3s." },
    {"CLONE-20628-CAUSE", "A localiza\u00E7\u00E3o do home do Gerenciador de N\u00F3s est\u00E1 vazia." },
    {"CLONE-20628-ACTION", "Forne\u00E7a uma localiza\u00E7\u00E3o para o home do Gerenciador de N\u00F3s." },

    {"CLONE-20629-ERR", "Ocorreu um erro durante a valida\u00E7\u00E3o do home do Gerenciador de N\u00F3s de Localiza\u00E7\u00E3o Personalizada." },
    {"CLONE-20629-CAUSE", "A localiza\u00E7\u00E3o do home do Gerenciador de N\u00F3s n\u00E3o est\u00E1 vazia." },
    {"CLONE-20629-ACTION", "Forne\u00E7a uma localiza\u00E7\u00E3o v\u00E1lida para o home do Gerenciador de N\u00F3s. Ela deve ser um diret\u00F3rio vazio ou n\u00E3o existente." },






    {"CLONE-20631-ERR", "Ocorreu um erro durante a inicializa\u00E7\u00E3o do gerenciador de n\u00F3s." },
    {"CLONE-20631-CAUSE", "Falha na inicializa\u00E7\u00E3o do Gerenciador de N\u00F3s." },
    {"CLONE-20631-ACTION", "Consulte o arquivo de log do Gerenciador de N\u00F3s, {0}, para obter detalhes." },

    {"CLONE-20632-ERR", "Ocorreu um erro durante a recupera\u00E7\u00E3o da configura\u00E7\u00E3o do Gerenciador de N\u00F3s." },
    {"CLONE-20632-CAUSE", "Ocorreu um erro interno durante a valida\u00E7\u00E3o da configura\u00E7\u00E3o do Gerenciador de N\u00F3s." },
    {"CLONE-20632-ACTION", "Verifique se o archive fornecido \u00E9 v\u00E1lido." },



    {"CLONE-20633-ERR", "Ocorreu um erro durante a valida\u00E7\u00E3o da \"Configura\u00E7\u00E3o do Gerenciador de N\u00F3s\"." },
    {"CLONE-20633-CAUSE", "{0} para a Configura\u00E7\u00E3o do Gerenciador de N\u00F3s n\u00E3o estava v\u00E1lido." },
    {"CLONE-20633-ACTION", "Forne\u00E7a um valor v\u00E1lido para {0}." },

    {"CLONE-20634-ERR", "Ocorreu um erro durante a valida\u00E7\u00E3o da \"Configura\u00E7\u00E3o do Gerenciador de N\u00F3s\"." },
    {"CLONE-20634-CAUSE", "{0} n\u00E3o foi uma propriedade de configura\u00E7\u00E3o v\u00E1lida para o Gerenciador de N\u00F3s." },
    {"CLONE-20634-ACTION", "Verifique se os nomes da propriedade de configura\u00E7\u00E3o n\u00E3o foram modificados durante o plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20635-ERR", "Falha nos dados {0} de OPSS." },
    {"CLONE-20635-CAUSE", "N\u00E3o \u00E9 poss\u00EDvel localizar \"{0} / {1} / {2}\" em \"{3}\"." },
    {"CLONE-20635-ACTION", "Certifique-se de que esses arquivos existem e est\u00E3o acess\u00EDveis." },

    {"CLONE-20636-ERR", "Falha na importa\u00E7\u00E3o de dados do OPSS." },
    {"CLONE-20636-CAUSE", "N\u00E3o \u00E9 poss\u00EDvel implantar o esquema." },
    {"CLONE-20636-ACTION", "Verifique os logs de clonagem para obter mais detalhes." },

    {"CLONE-20637-ERR", "Falha na importa\u00E7\u00E3o de dados do OPSS." },
    {"CLONE-20637-CAUSE", "N\u00E3o \u00E9 poss\u00EDvel adicionar o container de ldap." },
    {"CLONE-20637-ACTION", "Verifique os logs de clonagem para obter mais detalhes." },

    {"CLONE-20638-ERR", "Falha nos dados {0} de OPSS." },
    {"CLONE-20638-CAUSE", "N\u00E3o \u00E9 poss\u00EDvel atualizar {0}." },
    {"CLONE-20638-ACTION", "Verifique os logs de clonagem para obter mais detalhes." },

    {"CLONE-20639-ERR", " Falha na conex\u00E3o a {0}." },
    {"CLONE-20639-CAUSE", " Existem tr\u00EAs causas poss\u00EDveis: \n 1. O servidor pode estar inativo.\n 2. As credenciais fornecidas podem estar incorretas.\n 3. Se apenas o modo SSL estiver ativado, forne\u00E7a o valor do par\u00E2metro \"trustKeyStoreLoc\".\n" },
    {"CLONE-20639-ACTION", " Certifique-se de que o servidor est\u00E1 em execu\u00E7\u00E3o e de que as credenciais s\u00E3o v\u00E1lidas. Se a porta SSL for usada, forne\u00E7a o valor de \"trustKeyStoreLoc\" e execute novamente \"copyConfig\"." },


    {"CLONE-20640-ERR", "Falha nos dados {0} de OPSS." },
    {"CLONE-20640-CAUSE", "N\u00E3o \u00E9 poss\u00EDvel localizar \"{0}\" em \"{1}\"." },
    {"CLONE-20640-ACTION", "Certifique-se de que este arquivo existe e est\u00E1 acess\u00EDvel." },

    {"CLONE-20641-ERR", " Falha em uma opera\u00E7\u00E3o interna." },
    {"CLONE-20641-CAUSE", " xml de registro do componente; {0} n\u00E3o \u00E9 um arquivo xml v\u00E1lido." },
    {"CLONE-20641-ACTION", " Certifique-se de que {0} seja um arquivo xml v\u00E1lido de registro de componente e n\u00E3o esteja corrompido. " },

    {"CLONE-20642-ERR", "Falha na compara\u00E7\u00E3o do plano de movimenta\u00E7\u00E3o." },
    {"CLONE-20642-CAUSE", "O arquivo xml do plano de movimenta\u00E7\u00E3o especificado no argumento n\u00E3o cont\u00E9m os mesmos metadados que aquele presente no archive. A \npropriedade de metadados \"{0}\" do plano de movimenta\u00E7\u00E3o do argumento \u00E9 \"{1}\". A \npropriedade de metadados \"{0}\" do plano de movimenta\u00E7\u00E3o do archive \u00E9 \"{2}\" " },
    {"CLONE-20642-ACTION", "Certifique-se de que o plano de movimenta\u00E7\u00E3o seja realmente gerado com base no archive especificado no argumento." },

    {"CLONE-20643-ERR", " Formato de par\u00E2metro adicional inv\u00E1lido. \nO valor fornecido para o argumento \"{0}\" foi \"{1}\" \n" },
    {"CLONE-20643-CAUSE", " H\u00E1 tr\u00EAs causas poss\u00EDveis: \n 1. Pode ser que o valor do par\u00E2metro seja nulo.\n 2. O valor do par\u00E2metro n\u00E3o \u00E9 um par chave-valor.\n 3. Se mais de um par chave-valor for passado, pode ser que eles n\u00E3o tenham sido separados por v\u00EDrgula. \n" },
    {"CLONE-20643-ACTION", " Certifique-se de que um par\u00E2metro adicional esteja seguindo a sintaxe apropriada. \nSintaxe: -additionalParams property1=value1,property2=value2 \nExemplo: -additionalParams server=orclSv1,port=8888 \n\nObserva\u00E7\u00E3o: o caracteres ',' (v\u00EDrgula) e '=' (igual) n\u00E3o podem ser usados diretamente na chave ou no valor. Eles s\u00F3 podem ser usados se forem substitu\u00EDdos pelo caractere de escape, conforme mencionado abaixo \n\\',\\' (v\u00EDrgula) -> %2C \n\\'=\\' (igual) -> %3D \nExemplo: -additionalParams server=srv1%2CfailoverServer%3Dsrv2,ports=8888%2C8881" },


    {"CLONE-20644-ERR", " Arquivo de senha inv\u00E1lido." },
    {"CLONE-20644-CAUSE", " O {0} arquivo de senha {1} n\u00E3o existia ou a primeira linha n\u00E3o continha senha." },
    {"CLONE-20644-ACTION", " Forne\u00E7a um arquivo de senha v\u00E1lido." },


    {"CLONE-20645-ERR", "Incompatibilidade entre as credenciais do dom\u00EDnio e a localiza\u00E7\u00E3o do dom\u00EDnio." },
    {"CLONE-20645-CAUSE", "A localiza\u00E7\u00E3o do dom\u00EDnio \"{0}\" fornecida era diferente da localiza\u00E7\u00E3o do dom\u00EDnio \"{1}\" encontrada por meio do dom\u00EDnio usando as credenciais do dom\u00EDnio." },
    {"CLONE-20645-ACTION", "Verifique se a localiza\u00E7\u00E3o do dom\u00EDnio de origem especificado e as credenciais de dom\u00EDnio est\u00E3o em sincronia." },

    {"CLONE-20646-ERR", "Falha na valida\u00E7\u00E3o do local do dom\u00EDnio de destino." },
    {"CLONE-20646-CAUSE", "O nome do diret\u00F3rio do dom\u00EDnio de destino, {0} cont\u00E9m caracteres inv\u00E1lidos." },
    {"CLONE-20646-ACTION", "O nome do diret\u00F3rio do dom\u00EDnio especificado deve incluir somente caracteres alfanum\u00E9ricos, h\u00EDfens ('-') ou sublinhados ('_').  O nome do diret\u00F3rio do dom\u00EDnio deve conter pelo menos uma letra ou um d\u00EDgito." },

    {"CLONE-20647-ERR", "Falha na valida\u00E7\u00E3o do endere\u00E7o do listener {0}." },
    {"CLONE-20647-CAUSE", "O endere\u00E7o do listener especificado, {0} n\u00E3o \u00E9 o endere\u00E7o de uma m\u00E1quina local." },
    {"CLONE-20647-ACTION", "\"pasteConfig\" \u00E9 executado na m\u00E1quina AdminServer do dom\u00EDnio. Especifique o endere\u00E7o ip local v\u00E1lido para o endere\u00E7o do listener {0}." },

    {"CLONE-20648-ERR", "Valida\u00E7\u00E3o da vers\u00E3o e do fornecedor Java com falha" },
    {"CLONE-20648-CAUSE", "O Java usado no local de destino \u00E9 diferente do que est\u00E1 sendo usado no local de origem." },
    {"CLONE-20648-ACTION", "Certifique-se de que o Java usado na m\u00E1quina de destino seja do mesmo fornecedor e tenha a mesma vers\u00E3o principal. Por exemplo: 1.6 ou 1.7" },



    /*********************

         SVR MESSAGES     

    **********************/

    {"CLONE-20904-SVR", "Erro ao fazer shutdown dos servidores gerenciados. Verifique os logs de t2p para obter detalhes." },

    {"CLONE-20905-SVR", "A reassocia\u00E7\u00E3o da \u00E1rea de armazenamento do OPSS de {0} para {1} n\u00E3o \u00E9 suportada. A \u00E1rea de armazenamento do OPSS n\u00E3o ser\u00E1 reassociada ao {2}." },

    {"CLONE-20906-SVR", "Os valores de reassocia\u00E7\u00E3o da \u00E1rea de armazenamento do OPSS n\u00E3o s\u00E3o fornecidos. A \u00E1rea de armazenamento do OPSS do Dom\u00EDnio de Origem ser\u00E1 usada para o dom\u00EDnio n\u00E3o encapsulado." },

    {"CLONE-20907-SVR", "Os detalhes {0} fornecidos para a configura\u00E7\u00E3o do OPSS \u00E9 igual ao dom\u00EDnio de origem. A reassocia\u00E7\u00E3o n\u00E3o ser\u00E1 executada." },

    {"CLONE-20908-SVR", "O plano de implanta\u00E7\u00E3o ({0}) especificado para {1} n\u00E3o existe. {2} n\u00E3o ser\u00E1 adicionado ao plano de movimenta\u00E7\u00E3o." },
    {"CLONE-20909-SVR", "O plano de implanta\u00E7\u00E3o da aplica\u00E7\u00E3o ({0}) especificado para {1} n\u00E3o existe. {2} n\u00E3o ser\u00E1 adicionado ao plano de movimenta\u00E7\u00E3o." },

    {"CLONE-20910-SVR", "A exporta\u00E7\u00E3o de dados do Autenticador Default falhou." },

    {"CLONE-20911-SVR", "A importa\u00E7\u00E3o de dados do Autenticador Default falhou." },

    {"CLONE-20913-SVR","{0} n\u00E3o \u00E9 uma configProperty v\u00E1lida para {0}" },

    {"CLONE-20914-SVR", "Exce\u00E7\u00E3o detectada ao criar Plano de Movimenta\u00E7\u00E3o." },

    {"CLONE-20915-SVR", "Ocorreu uma exce\u00E7\u00E3o durante a tentativa de gravar FMWClonerBean no Arquivo." },

    {"CLONE-20916-SVR", "Ocorreu uma exce\u00E7\u00E3o durante a tentativa de gravar CopyArgBean no Arquivo." },

    {"CLONE-20917-SVR", "Ocorreu uma exce\u00E7\u00E3o durante a desserializa\u00E7\u00E3o de FMWClonerBean do Arquivo." },

    {"CLONE-20918-SVR", "Ocorreu uma exce\u00E7\u00E3o durante a desserializa\u00E7\u00E3o de CopyArgumentBean do Arquivo." },

    {"CLONE-20919-SVR", "Erro ao inscrever o NodeManager no dom\u00EDnio {0}." },

    {"CLONE-20920-SVR", "O script de inicializa\u00E7\u00E3o default do NodeManager {0} n\u00E3o existe." },

    {"CLONE-20921-SVR", "N\u00E3o \u00E9 poss\u00EDvel iniciar o Gerenciador de N\u00F3s." },


    {"CLONE-20923-SVR", "Ocorreu um erro ao examinar os alvos do OWSM. Certifique-se de que os alvos do OWSM estejam \u00EDntegros ap\u00F3s a configura\u00E7\u00E3o de colagem." },

    {"CLONE-20924-SVR", "N\u00E3o foi poss\u00EDvel estabelecer uma conex\u00E3o com o servidor MBean para verificar uma sess\u00E3o de edi\u00E7\u00E3o ativa. Certifique-se de que uma sess\u00E3o de edi\u00E7\u00E3o n\u00E3o esteja ativa no dom\u00EDnio." },

    {"CLONE-20925-SVR", "Erro ao validar as propriedades de armazenamento de seguran\u00E7a do RDBMS. N\u00E3o foi poss\u00EDvel estabelecer conex\u00E3o com o armazenamento de seguran\u00E7a do RDBMS. " },
    {"CLONE_20926-SVR", "N\u00E3o \u00E9 poss\u00EDvel acessar o arquivo LDIF de importa\u00E7\u00E3o." },
    {"CLONE_20927-SVR", "Ocorreu um erro de E/S durante a tentativa de ler o arquivo LDIF." },
    {"CLONE-20930-SVR", " Foi encontrado um \"configProperty\" inv\u00E1lido, {0} para a configura\u00E7\u00E3o {1}." },
    {"CLONE-20931-SVR", "Ocorreu um erro ao adicionar os dados do realm default ao archive." },
    {"CLONE-20932-SVR", "Ocorreu um erro ao extrair os dados do realm default do archive." },
    {"CLONE-20933-SVR", "O argumento optimizationHints \u00E9 necess\u00E1rio durante a extra\u00E7\u00E3o do plano de movimenta\u00E7\u00E3o para o modo com v\u00E1rios arquivos. Use a op\u00E7\u00E3o -optimizationHints (-opth) para especificar dicas de otimiza\u00E7\u00E3o." },
    {"CLONE-20934-SVR", "Pelo menos um flag de otimiza\u00E7\u00E3o v\u00E1lido deve ser especificado. O(s) flag(s) fornecido(s) \u00E9(s\u00E3o) {0}" },
    {"CLONE-20935-SVR", "Falha na opera\u00E7\u00E3o \"pasteConfig\"  do Gerenciador de N\u00F3s. Corrija o erro antes de executar o utilit\u00E1rio novamente. Al\u00E9m disso, o Home do Gerenciador de N\u00F3s de destino, {0} ficar\u00E1 em estado inutiliz\u00E1vel, portanto, delete o diret\u00F3rio antes de executar novamente \"pasteConfig\"." },

    {"CLONE-20936-SVR", "Pelo menos um dos seguintes arquivos jar \u00E9 necess\u00E1rio - {0}. Execute o script a partir do diret\u00F3rio oracle_common/bin de um Oracle Home v\u00E1lido." },

    {"CLONE-20937-SVR", "Falha na opera\u00E7\u00E3o \\\"pasteConfig\\\" do dom\u00EDnio J2EE. Verifique os arquivos de log e de erro para obter mais detalhes." },

    /* INFO MESSAGES */


    {"CLONE-21004-INFO", " Alguns arquivos n\u00E3o foram encontrados. Verifique o arquivo de log de clonagem para ver todos os arquivos n\u00E3o encontrados." },
    {"CLONE-21006-INFO", " O tempo total que o processo T2T levou foi {0} segundos.\n" },
    {"CLONE-21007-INFO", " Opera\u00E7\u00E3o de clonagem conclu\u00EDda com sucesso.\n" },



    {"CLONE-21016-INFO", " Adi\u00E7\u00E3o dos bin\u00E1rios do Oracle Home \"{0}\" ao archive inicializada ..." },
    {"CLONE-21017-INFO", " Adi\u00E7\u00E3o dos bin\u00E1rios do Oracle Home ao archive finalizada." },

    {"CLONE-21018-INFO", " Extra\u00E7\u00E3o dos bin\u00E1rios do Oracle Home do archive na localiza\u00E7\u00E3o \"{0}\" inicializada ..." },
    {"CLONE-21019-INFO", " Extra\u00E7\u00E3o dos bin\u00E1rios do Oracle Home do archive finalizada." },

    {"CLONE-21020-INFO", " A configura\u00E7\u00E3o do Oracle Home est\u00E1 em andamento ..." },
    {"CLONE-21021-INFO", " Configura\u00E7\u00E3o do Oracle Home conclu\u00EDda com sucesso." },
    {"CLONE-21022-INFO", " A aplica\u00E7\u00E3o da permiss\u00E3o para {0} foi iniciada ..." },

    {"CLONE-21023-INFO", " A aplica\u00E7\u00E3o de permiss\u00F5es do {0} foi conclu\u00EDda. A opera\u00E7\u00E3o ser\u00E1 conclu\u00EDda em \"{1}\" segundos." },

    {"CLONE-21024-INFO", " \n\n \u00C9 necess\u00E1rio executar um script de configura\u00E7\u00E3o como raiz no fim da opera\u00E7\u00E3o de clonagem. Execute \"{0}/oracleRoot.sh\" como raiz.\n" },
    {"CLONE-21025-INFO", " Validando a permiss\u00E3o de todos os arquivos no novo Oracle Home ..." },

    {"CLONE-21026-INFO", " A permiss\u00E3o de todos os arquivos no novo Oracle Home est\u00E1 correta." },


    {"CLONE-21028-INFO", " N\u00E3o \u00E9 poss\u00EDvel encontrar detalhes do componente no Oracle Home." },

    {"CLONE-21029-INFO", " N\u00E3o \u00E9 poss\u00EDvel encontrar detalhes do componente principal no Oracle Home." },

    {"CLONE-21030-INFO", " Adi\u00E7\u00E3o de \"{0}\" ao archive conclu\u00EDda com sucesso." },
    {"CLONE-21031-INFO", " O tempo utilizado para adicionar todos os clonadores para o arquivo compactado foi de \"{0}\" segundos." },

    {"CLONE-21032-INFO", " Arquivo criado com sucesso em {0}." },


    {"CLONE-21035-INFO", " A restaura\u00E7\u00E3o do home foi finalizada com sucesso em {1}." },
    {"CLONE-21036-INFO", " A restaura\u00E7\u00E3o do componente foi finalizada com sucesso." },
    {"CLONE-21037-INFO", " O tempo utilizado para restaurar todos os clonadores do arquivo compactado foi de \"{0}\" segundos." },

    {"CLONE-21039-INFO", " Reunindo todos os sourceids presentes no arquivo." },
    {"CLONE-21040-INFO", " N\u00BA do archive do Oracle Home {0}, local do home {2}\n" },
    {"CLONE-21042-INFO", " N\u00B0 do archive do componente {0}, instanceName@componentName {1} \n" },

    {"CLONE-21044-INFO", " N\u00E3o \u00E9 poss\u00EDvel localizar JRockit JAVA HOME do arquivo registry.xml." },
    {"CLONE-21045-INFO", " Arquivo de permiss\u00F5es criado com sucesso." },
    {"CLONE-21046-INFO", " Falha na cria\u00E7\u00E3o do arquivo de permiss\u00E3o." },
    {"CLONE-21047-INFO", " A permiss\u00E3o para o novo Oracle Home {0} n\u00E3o foi definida corretamente, e o permissionFilePath relativo ao Oracle Home \u00E9 {1}." },



    {"CLONE-21048-INFO", " A adi\u00E7\u00E3o de todos os arquivos necess\u00E1rios ao archive principal foi iniciada ..." },

    {"CLONE-21049-INFO", " N\u00E3o havia caminho can\u00F4nico dos seguintes arquivos e seu caminho absoluto \u00E9:" },
    {"CLONE-21050-INFO", " Lista de arquivos sem permiss\u00E3o de leitura:" },
    {"CLONE-21051-INFO", " A adi\u00E7\u00E3o do arquivo de permiss\u00E3o ao archive foi iniciada ..." },
    {"CLONE-21052-INFO", " Adi\u00E7\u00E3o do arquivo de permiss\u00E3o ao archive finalizada. Opera\u00E7\u00E3o conclu\u00EDda em \"{0}\" milissegundos." },
    {"CLONE-21053-INFO", " O tamanho total dos arquivos a ser inclu\u00EDdo no jar principal da localiza\u00E7\u00E3o de origem \u00E9 {0}={1} GB." },

    {"CLONE-21054-INFO", " N\u00E3o \u00E9 poss\u00EDvel ler o arquivo \"{0}\" ao adicionar arquivos ao arquivo jar." },

    {"CLONE-21056-INFO", " O tempo levado para adicionar arquivos ao archive foi de {0} segundos." },

    {"CLONE-21057-INFO", " A execu\u00E7\u00E3o do pr\u00E9-requisitos do sistema foi iniciada..." },

    {"CLONE-21058-INFO", " A execu\u00E7\u00E3o dos pr\u00E9-requisitos do sistema foi conclu\u00EDda.." },
    {"CLONE-21059-INFO", " A sa\u00EDda do processo pode ser verificada no arquivo {0}." },

    {"CLONE-21060-INFO", " Nenhum pr\u00E9-requisito do sistema ser\u00E1 executado para o Oracle Home {0}, pois ele est\u00E1 definido como falso." },
    {"CLONE-21061-INFO", " Nenhum pr\u00E9-requisito do sistema ser\u00E1 executado para o Oracle Home {0}, pois nenhum arquivo de pr\u00E9-requisitos do sistema est\u00E1 dispon\u00EDvel para este Oracle Home." },

    {"CLONE-21071-INFO", " Arquivo de permiss\u00F5es criado com advert\u00EAncias." },

    {"CLONE-21081-INFO", " Fazendo parse do plano de movimenta\u00E7\u00E3o para obter o nome e o tipo do componente..." },
    {"CLONE-21082-INFO", " Fazendo parse do plano de movimenta\u00E7\u00E3o com v\u00E1rios archives..." },
    {"CLONE-21083-INFO", " Criando plano de movimenta\u00E7\u00E3o atualizado para o componente com o nome \"{0}\" e o tipo \"{1}\"." },
    {"CLONE-21084-INFO", " Verificando se alguma propriedade de configura\u00E7\u00E3o ainda faz ou n\u00E3o refer\u00EAncia a outra propriedade de configura\u00E7\u00E3o." },
    {"CLONE-21085-INFO", " Atualizando o plano de movimenta\u00E7\u00E3o espec\u00EDfico do componente com base no plano de movimenta\u00E7\u00E3o com v\u00E1rios archives..." },
    {"CLONE-21086-INFO", " Atualizando o plano de movimenta\u00E7\u00E3o espec\u00EDfico do componente com base no plano de movimenta\u00E7\u00E3o com v\u00E1rios archives para \"{0}\" ..." },
    {"CLONE-21087-INFO", " Nenhuma propriedade de configura\u00E7\u00E3o faz refer\u00EAncia a outra propriedade de configura\u00E7\u00E3o." },
    {"CLONE-21092-INFO", " Para obter ajuda para um comando espec\u00EDfico, use [ <caminho para java> -jar <caminho para cloningclient.jar> -help <comando>] \n\n" },
    {"CLONE-21093-INFO", " Para prosseguir, informe \"yes\", ou qualquer outro texto para abortar a opera\u00E7\u00E3o:" },
    {"CLONE-21094-INFO", " \n A opera\u00E7\u00E3o de clonagem foi abortada. \n" },
    {"CLONE-21095-INFO", " A cria\u00E7\u00E3o do archive para {0} foi iniciada ..." },

    {"CLONE-21105-INFO", " O archive \u00E9 inv\u00E1lido porque tem homes e componentes." },
    {"CLONE-21106-INFO", " A execu\u00E7\u00E3o de pr\u00E9-requisitos foi conclu\u00EDda com advert\u00EAncias e/ou precisa ser verificada. Para continuar, informe \"yes\" ou qualquer outro texto para abortar:" },

    {"CLONE-21118-INFO", " A adi\u00E7\u00E3o dos detalhes dos arquivos de link simb\u00F3lico ao archive foi iniciada ..." },

    {"CLONE-21119-INFO", " Finalizada a adi\u00E7\u00E3o de detalhes dos arquivos do link simb\u00F3licos ao archive. Conclus\u00E3o da opera\u00E7\u00E3o em \"{0}\" milissegundos." },

    {"CLONE-21122-INFO", " O arquivo \"{0}\" est\u00E1 ausente." },

    {"CLONE-21123-INFO", " O arquivo de link simb\u00F3lico n\u00E3o est\u00E1 presente ou n\u00E3o est\u00E1 vinculado corretamente, em que \n o caminho absoluto deve ser \"{0}\" e \n o caminho can\u00F4nico deve ser \"{1}\", \n mas o caminho can\u00F4nico encontrado \u00E9 \"{2}\"." },

    {"CLONE-21125-INFO", " Todos os arquivos do link simb\u00F3lico est\u00E3o presentes no Oracle Home." },
    {"CLONE-21126-INFO", " Opera\u00E7\u00E3o {0}% conclu\u00EDda, em \"{1}\" segundos." },
    {"CLONE-21127-INFO", " Executando a valida\u00E7\u00E3o do invent\u00E1rio ..." },
    {"CLONE-21128-INFO", " Executando a valida\u00E7\u00E3o dos arquivos de link simb\u00F3lico..." },
    {"CLONE-21129-INFO", " Executando a valida\u00E7\u00E3o de refer\u00EAncia do Oracle Home de origem ..." },


    {"CLONE-21141-INFO", " \n\n O label de cria\u00E7\u00E3o de CloningClient \u00E9 \"{0}\".\n\n" },
    {"CLONE-21142-INFO", " \n\n A vers\u00E3o de CloningClient \u00E9 \"{0}\".\n\n" },
    {"CLONE-21143-INFO", " \n\n Arquivo de Log: \"{0}\".\n Arquivo de Erros: \"{1}\".\n\n" },

    {"CLONE-21144-INFO", " N\u00E3o foi poss\u00EDvel criar o diret\u00F3rio de log {0}." },

    {"CLONE-21145-INFO", " \n\n O id da mensagem \"{0}\" \u00E9 inv\u00E1lido para o tipo de mensagem {1},\n Ele n\u00E3o come\u00E7a com \"CLONE\", \n ou n\u00E3o termina com \"-INFO\" onde o tipo de mensagem=INFO \n, ou ele n\u00E3o termina com \"-TRC\" onde o tipo de mensagem=TRACE \n ou n\u00E3o termina com \"-SVR\" onde o tipo de mensagem=SEVERE\n ou ele n\u00E3o termina com \"-ERR\" ou \"-CAUSE\" ou \"-ACTION\" onde o tipo de mensagem=ERROR \n ou seu tamanho n\u00E3o era igual a \"{2}\".\n\n" },

    {"CLONE-21146-INFO", " O Oracle Home {0} est\u00E1 registrado com o Oracle Inventory {1}." },
    {"CLONE-21147-INFO", " O Oracle Home {0} est\u00E1 registrado com o nome {1} com o Oracle Inventory." },

    {"CLONE-21148-INFO", " O Oracle Home {0} passou na p\u00F3s-valida\u00E7\u00E3o." },
    {"CLONE-21149-INFO", " O Oracle Home {0} falhou na p\u00F3s-valida\u00E7\u00E3o." },

    {"CLONE-21154-INFO", " Verificando disponibilidade de {0} MB de espa\u00E7o livre em {1}." },
    {"CLONE-21155-INFO", " O espa\u00E7o livre necess\u00E1rio est\u00E1 dispon\u00EDvel." },

    {"CLONE-21163-INFO", " Adi\u00E7\u00E3o de detalhes sobre arquivos sem permiss\u00E3o de leitura para o archive iniciada..." },

    {"CLONE-21164-INFO", " Adi\u00E7\u00E3o de detalhes sobre arquivos sem permiss\u00E3o de leitura para o archive iniciada conclu\u00EDda. Opera\u00E7\u00E3o conclu\u00EDda em \"{0}\" milisegundos." },
    {"CLONE-21165-INFO", " No Oracle Home de origem, alguns arquivos n\u00E3o t\u00EAm permiss\u00E3o de leitura. Esses arquivos n\u00E3o est\u00E3o presentes no Oracle Home clonado." },
    {"CLONE-21166-INFO", " A permiss\u00E3o de todos os arquivos no novo Oracle Home n\u00E3o est\u00E1 correta e os detalhes podem ser encontrados em {0}." },
    {"CLONE-21193-INFO", " Erro ao efetuar parse do arquivo de senha \"{0}\": \"{1}\" para senha." },
    {"CLONE-21196-INFO", " A porta \"{0}\" est\u00E1 livre para o uso." },
    {"CLONE-21197-INFO", " A porta \"{0}\" n\u00E3o est\u00E1 livre para uso." },
    {"CLONE-21198-INFO", " Tentando usar a porta de origem \"{0}\"." },
    {"CLONE-21199-INFO", " Tentando obter uma nova porta entre a porta inferior {0} e a porta superior {1}." },
    {"CLONE-21200-INFO", " N\u00E3o foi poss\u00EDvel calcular a nova porta." },
    {"CLONE-21201-INFO", " Novo valor para a porta \"{0}\"." },
    {"CLONE-21203-INFO", " O arquivo de senha {0}: \"{1}\" n\u00E3o existe ou tem tamanho zero." },

    {"CLONE-21204-INFO", "ERROR" },
    {"CLONE-21205-INFO", "CAUSE" },
    {"CLONE-21206-INFO", "ACTION" },

    {"CLONE-21216-INFO", " Executando p\u00F3s-opera\u00E7\u00E3o, se houver ..." },
    {"CLONE-21217-INFO", " P\u00F3s-opera\u00E7\u00E3o conclu\u00EDda." },
    {"CLONE-21218-INFO", " Falha na p\u00F3s-opera\u00E7\u00E3o." },
    {"CLONE-21221-INFO", "SEVERE" },
    {"CLONE-21223-INFO", " Deletando o archive semicriado..." },
    {"CLONE-21226-INFO", " Criando Plano de Movimenta\u00E7\u00E3o..." },
    {"CLONE-21227-INFO", " Extraindo plano de movimenta\u00E7\u00E3o e plano(s) de configura\u00E7\u00E3o do(s) arquivo(s)..." },
    {"CLONE-21228-INFO", " Extraindo planos do arquivo {0} sob {1}." },
    {"CLONE-21229-INFO", " Criando plano de movimenta\u00E7\u00E3o pela intercala\u00E7\u00E3o de plano(s) de movimenta\u00E7\u00E3o..." },
    {"CLONE-21230-INFO", " Tentando obter a configura\u00E7\u00E3o OHS a partir da configura\u00E7\u00E3o J2EE..." },
    {"CLONE-21231-INFO", " Tentando obter o WebLogicCluster do OHS a partir da configura\u00E7\u00E3o J2EE..." },
    {"CLONE-21232-INFO", " Tentando obter a configura\u00E7\u00E3o do OHS dentro dele mesmo..." },
    {"CLONE-21233-INFO", " Tentando encontrar um nome e tipo de componente no arquivo ..." },
    {"CLONE-21234-INFO", " Baixando plano(s) de movimenta\u00E7\u00E3o e outro(s) plano(s) do arquivo..." },
    {"CLONE-21235-INFO", " Atualizando o local do composto, do resolvedor MDM URL e do adaptador no plano de movimenta\u00E7\u00E3o, se houver..." },
    {"CLONE-21236-INFO", " Plano de Movimenta\u00E7\u00E3o criado com \u00EAxito." },
    {"CLONE-21237-INFO", " Criando plano de movimenta\u00E7\u00E3o atualizado espec\u00EDfico de componente a partir do plano de movimenta\u00E7\u00E3o {0}..." },
    {"CLONE-21238-INFO", " Tentando obter propriedades de configura\u00E7\u00E3o do gerenciador de n\u00F3..." },
    {"CLONE-21239-INFO", " Otimizando a configura\u00E7\u00E3o de dom\u00EDnio J2EE ..." },
    {"CLONE-21240-INFO", " Otimizando a configura\u00E7\u00E3o de dom\u00EDnio J2EE para {0} ..." },
    {"CLONE-21241-INFO", " Otimizando a configura\u00E7\u00E3o de dom\u00EDnio J2EE para a classe de driver do DataSource, url jdbc, nome do esquema e senha para todo o esquema BD baseado nas dicas de otimiza\u00E7\u00E3o ssn={0} ssp={1} sdt={2}" },
    {"CLONE-21242-INFO", " O flag {0} \u00E9 fornecido para realizar mais otimiza\u00E7\u00E3o." },
    {"CLONE-21243-INFO", " Nenhuma propriedade de configura\u00E7\u00E3o {0} ser\u00E1 preenchida no plano de movimenta\u00E7\u00E3o." },
    {"CLONE-21245-INFO", " O dom\u00EDnio de origem tinha configura\u00E7\u00E3o baseada em arquivo OPSS_SECURITY." },
    {"CLONE-21246-INFO", " Tentando descobrir se o usu\u00E1rio alterou ou n\u00E3o a configura\u00E7\u00E3o OPSS baseada em arquivo para baseada em LDAP ou BD no plano de movimenta\u00E7\u00E3o." },
    {"CLONE-21247-INFO", " O usu\u00E1rio atualizou a configura\u00E7\u00E3o OPSS baseada em arquivo para baseada em LDAP ou BD." },
    {"CLONE-21248-INFO", " O usu\u00E1rio n\u00E3o alterou a configura\u00E7\u00E3o OPSS baseada em arquivo, portanto a configura\u00E7\u00E3o OPSS ser\u00E1 a mesma da origem." },
    {"CLONE-21249-INFO", " NO arquivo, o nome do componente \u00E9 \"{0}\" e o tipo de componente \u00E9 \"{1}\"." },
    {"CLONE-21250-INFO", " Atualizando planos de configura\u00E7\u00E3o do composto ..." },
    {"CLONE-21251-INFO", " ERRO: Existe uma refer\u00EAncia do host e da porta para o tpid \"{0}\", mas n\u00E3o \u00E9 poss\u00EDvel encontrar valores para esse tpid." },
    {"CLONE-21252-INFO", " ERRO: A propriedade de configura\u00E7\u00E3o com o tpid \"{0}\" e o valor \"{1}\" n\u00E3o est\u00E1 no padr\u00E3o host:port, mas algumas outras propriedades de configura\u00E7\u00E3o dependem dela." },
    {"CLONE-21253-INFO", " ERRO: Existe uma refer\u00EAncia ao tpid \"{0}\", mas n\u00E3o \u00E9 poss\u00EDvel encontrar valores para esse tpid." },
    {"CLONE-21254-INFO", " ERRO: Existe uma refer\u00EAncia ao host e \u00E0 porta para o tpid \"{0}\" e \u00E0 porta para o tpid \"{1}\", mas n\u00E3o \u00E9 poss\u00EDvel encontrar valores para esse tpid." },
    {"CLONE-21255-INFO", " ERRO: O tpid de refer\u00EAncia \"{0}\" n\u00E3o est\u00E1 no formato adequado." },
    {"CLONE-21256-INFO", " ERRO: A propriedade de configura\u00E7\u00E3o com o tpid \"{0}\" e o valor \"{1}\" n\u00E3o tem nome de dom\u00EDnio, mas algumas outras propriedades de configura\u00E7\u00E3o dependem dela." },
    {"CLONE-21257-INFO", " N\u00E3o \u00E9 poss\u00EDvel derivar um valor para o id exclusivo \"{0}\" do T2P" },
    {"CLONE-21258-INFO", " Atualizando planos de implanta\u00E7\u00E3o da aplica\u00E7\u00E3o..." },
    {"CLONE-21259-INFO", " N\u00E3o foi poss\u00EDvel otimizar o valor da porta do host no plano de configura\u00E7\u00E3o composta \"{0}\". Atualize este arquivo antes da opera\u00E7\u00E3o colar configura\u00E7\u00E3o." },
    {"CLONE-21260-INFO", " Todos os valores da porta do host presentes nos planos de configura\u00E7\u00E3o composta de todos os dom\u00EDnios est\u00E3o otimizados." },
    {"CLONE-21261-INFO", " N\u00E3o \u00E9 poss\u00EDvel otimizar o valor da porta do host no arquivo \"{0}\" do Resolvedor MDM URL. Atualize este arquivo antes da opera\u00E7\u00E3o pasteConfig." },
    {"CLONE-21262-INFO", " Todos os valores da porta do host presentes no arquivo do Resolvedor MDM URL de todos os dom\u00EDnios s\u00E3o otimizados." },
    {"CLONE-21263-INFO", " Atualizando a configura\u00E7\u00E3o do Resolvedor MDM URL..." },
    {"CLONE-21264-INFO", " Configura\u00E7\u00E3o do OPSS completa. O AdminServer ser\u00E1 reiniciado agora." },

    {"CLONE-21266-INFO", " Parece que {0} n\u00E3o cont\u00E9m uma senha oculta. Assumindo texto sem formata\u00E7\u00E3o..." },
    {"CLONE-21267-INFO", " Falha durante a cria\u00E7\u00E3o do arquivo de planejamento de implanta\u00E7\u00E3o na localiza\u00E7\u00E3o especificada da aplica\u00E7\u00E3o \"{0}\". Copiando o arquivo do plano de implanta\u00E7\u00E3o para \"{1}\"" },
    {"CLONE-21268-INFO", " Examinando a configura\u00E7\u00E3o do Gerenciador de N\u00F3s." },
    {"CLONE-21269-INFO", " Validando as propriedades de configura\u00E7\u00E3o do Gerenciador de N\u00F3s." },
    {"CLONE-21270-INFO", " Configurando o Gerenciador de N\u00F3s." },
    {"CLONE-21271-INFO", " Falha na valida\u00E7\u00E3o das propriedades de configura\u00E7\u00E3o do gerenciador de n\u00F3s." },
    {"CLONE-21272-INFO", " Dados {0} de OPSS..." },
    {"CLONE-21273-INFO", " Examinando a configura\u00E7\u00E3o do Coherence Server." },
    {"CLONE-21274-INFO", " Examinando a configura\u00E7\u00E3o do Coherence Cluster." },
    {"CLONE-21275-INFO", " Colando a configura\u00E7\u00E3o do Coherence Server." },
    {"CLONE-21276-INFO", " Colando a configura\u00E7\u00E3o do Coherence Cluster." },
    {"CLONE-21277-INFO", " Falha durante a cria\u00E7\u00E3o do arquivo de planejamento de implanta\u00E7\u00E3o na localiza\u00E7\u00E3o especificada do adaptador \"{0}\". Copiando o arquivo do plano de implanta\u00E7\u00E3o para \"{1}\"" },
    {"CLONE-21278-INFO", " Advert\u00EAncia: o argumento optimizationHints n\u00E3o \u00E9 necess\u00E1rio durante a extra\u00E7\u00E3o do plano de movimenta\u00E7\u00E3o para o modo com um \u00FAnico arquivo. Ignorando o argumento. " },

    {"CLONE-21279-INFO", " Advert\u00EAncia: o flag optimizationHints a seguir n\u00E3o \u00E9 suportado e, portanto, est\u00E1 sendo ignorado - {0}" },
    {"CLONE-21280-INFO", " Advert\u00EAncia:o argumento -domainAdminPassword \u00E9 obsoleto. Use -domainAdminPasswordFile." },
    {"CLONE-21281-INFO", " Ignorando o argumento {0} para essa opera\u00E7\u00E3o" },
    {"CLONE-21282-INFO", " Advert\u00EAncia: Falha na importa\u00E7\u00E3o do MDS das seguintes aplica\u00E7\u00F5es. {0}. Verifique o servidor gerenciado e os logs de clonagem para obter mais detalhes." },
    {"CLONE-21283-INFO", " Advert\u00EAncia: Falha na exporta\u00E7\u00E3o do MDS de algumas aplica\u00E7\u00F5es. Verifique a seguinte lista de aplica\u00E7\u00F5es e verifique se os dados do MDS n\u00E3o est\u00E3o associados a essas aplica\u00E7\u00F5es.\n {0}" },
    {"CLONE-21284-INFO", " Advert\u00EAncia: as informa\u00E7\u00F5es do fornecedor do Java est\u00E3o faltando em product.properties." },
    {"CLONE-21285-INFO", " Advert\u00EAncia: as informa\u00E7\u00F5es da vers\u00E3o do Java est\u00E3o faltando em product.properties." },
    {"CLONE-21286-INFO", " Advert\u00EAncia: n\u00E3o \u00E9 poss\u00EDvel salvar o fornecedor e a vers\u00E3o do Java no arquivo de manifesto." },

    /*************************

              TRACE LOGS

    *******************************/

    {"CLONE-22001-TRC", " O objeto CreateClonerInfo n\u00E3o deveria estar vazio neste ponto." },
    {"CLONE-22002-TRC", " O tipo de origem \"{0}\" estava vazio ou n\u00E3o era suportado." },
    {"CLONE-22003-TRC", " O cloneType=\"{0}\" fornecido n\u00E3o corresponde ao tipo de clone necess\u00E1rio \"{1}\"." },

    {"CLONE-22004-TRC", " O objeto ApplyClonerInfo n\u00E3o deveria estar vazio neste ponto." },
    {"CLONE-22005-TRC", " O cloneType=\"{0}\", o sourceid vis\u00EDvel=\"{1}\" ou o sourceid real=\"{2}\" est\u00E1 vazio." },

    {"CLONE-22008-TRC", " Durante a constru\u00E7\u00E3o dos objetos do clonador de aplica\u00E7\u00E3o, todos os sourceids no archive est\u00E3o \n {0}. \n" },

    {"CLONE-22010-TRC", " O ponto de entrada do archive no jar \u00E9=\"{0}\"." },


    {"CLONE-22017-TRC", " Nenhum objeto do clonador foi encontrado." },

    {"CLONE-22018-TRC", " Definindo sourceid real para todos os objetos do clonador." },

    {"CLONE-22019-TRC", " A adi\u00E7\u00E3o de todos os sourceids ao arquivo jar foi iniciada ..." },
    {"CLONE-22020-TRC", " Adi\u00E7\u00E3o de todos os sourceids ao arquivo jar conclu\u00EDda." },


    {"CLONE-22025-TRC", " O conte\u00FAdo do arquivo do sourceid \u00E9 \n {0}." },

    {"CLONE-22040-TRC", " O caminho do arquivo jar={0} \u00E9 inv\u00E1lido." },

    {"CLONE-22041-TRC", " O caminho representado por \"{0}\" n\u00E3o \u00E9 um diret\u00F3rio." },

    {"CLONE-22042-TRC", " O caminho representado por \"{0}\" n\u00E3o existe." },

    {"CLONE-22043-TRC", " O caminho est\u00E1 vazio." },

    {"CLONE-22044-TRC", " N\u00E3o \u00E9 poss\u00EDvel criar o arquivo \"{0}\"." },

    {"CLONE-22045-TRC", " O diret\u00F3rio {0} n\u00E3o estava vazio." },

    {"CLONE-22046-TRC", " O objeto de arquivo est\u00E1 vazio." },

    {"CLONE-22047-TRC", " O caminho especificado \"{0}\" n\u00E3o \u00E9 um arquivo." },

    {"CLONE-22048-TRC", " O arquivo \"{0}\" tem tamanho zero." },

    {"CLONE-22049-TRC", " O arquivo \"{0}\" n\u00E3o \u00E9 um diret\u00F3rio." },

    {"CLONE-22052-TRC", " O local do alvo {0} est\u00E1 vazio." },

    {"CLONE-22053-TRC", " O fluxo de sa\u00EDda do jar est\u00E1 vazio." },

    {"CLONE-22054-TRC", " O padr\u00E3o de exclus\u00E3o dos arquivos que n\u00E3o ser\u00E3o inclu\u00EDdos no archive={0}." },


    {"CLONE-22055-TRC", " Gerando lista de padr\u00E3o de arquivo de exclus\u00E3o, se o padr\u00E3o tiver sido fornecido." },


    {"CLONE-22057-TRC", " Gerando lista de arquivos a serem inclu\u00EDdos." },

    {"CLONE-22058-TRC", " Estas s\u00E3o as estat\u00EDsticas dos arquivos:\n N\u00FAmero total de arquivos={0}.\n Arquivos que n\u00E3o podem ser lidos={1}.\n Arquivos com link simb\u00F3lico={2}.\n Padr\u00E3o de exclus\u00E3o={3}.\n Padr\u00E3o de exclus\u00E3o real={4}.\n Somente arquivos inclu\u00EDdos={5}.\n Somente pastas vazias inclu\u00EDdas={6}.\n Pastas n\u00E3o vazias={7}.\n Caminho absoluto cujo caminho can\u00F4nico n\u00E3o existe={8}." },



    {"CLONE-22061-TRC", " O ponto de entrada do archive={0}." },

    {"CLONE-22062-TRC", " Contador={0} e arquivos exclu\u00EDdos por meio do padr\u00E3o de arquivo s\u00E3o {1}." },


    {"CLONE-22063-TRC", " Tempo utilizado para remover o archive da entrada do jar principal={0} milissegundos." },



    {"CLONE-22064-TRC", " O caminho do arquivo jar, entryNameToBeExtracted ou o local de destino est\u00E1 vazio." },

    {"CLONE-22065-TRC", " As estat\u00EDsticas dos arquivos cuja permiss\u00E3o ser\u00E1 tratada:" },

    {"CLONE-22066-TRC", " O n\u00FAmero de arquivos com privil\u00E9gio de raiz={0}." },

    {"CLONE-22067-TRC", " O n\u00FAmero de arquivos de link simb\u00F3lico={0}." },

    {"CLONE-22069-TRC", " Os arquivos de privil\u00E9gio de root s\u00E3o:" },





    {"CLONE-22071-TRC", " A permiss\u00E3o do arquivo \u00E9 inv\u00E1lida onde a permiss\u00E3o vis\u00EDvel \u00E9={0} e sua permiss\u00E3o calculada \u00E9={1}." },




    {"CLONE-22072-TRC", " O arquivo de permiss\u00E3o {0} j\u00E1 existia, por isso ser\u00E1 deletado." },

    {"CLONE-22073-TRC", " O comando \"ls -alR\" foi executado corretamente, e o arquivo tempor\u00E1rio foi {0}." },

    {"CLONE-22074-TRC", " O comando \"ls -alR\" n\u00E3o foi executado corretamente, e o arquivo tempor\u00E1rio foi {0}." },

    {"CLONE-22075-TRC", " N\u00E3o \u00E9 poss\u00EDvel gerar o objeto de documento do arquivo xml {0}." },

    {"CLONE-22076-TRC", " domainHost={0}, domainPort={1}, domainAdminUserName={2}, domainAdminPassword={3}." },

    {"CLONE-22077-TRC", " O home do Weblogic \"{0}\" era inv\u00E1lido." },
    {"CLONE-22078-TRC", " O jar do Weblogic \"{0}\" era inv\u00E1lido." },
    {"CLONE-22079-TRC", " O Oracle Home \"{0}\" era inv\u00E1lido." },

    {"CLONE-22085-TRC", " Nenhum par\u00E2metro deve ficar vazio." },


    {"CLONE-22088-TRC", " O jmx_connector \u00E9 v\u00E1lido." },


    {"CLONE-22089-TRC", " Conex\u00E3o obtida com sucesso." },
    {"CLONE-22090-TRC", " N\u00E3o \u00E9 poss\u00EDvel obter conex\u00E3o com o servidor." },

    {"CLONE-22094-TRC", " No home da inst\u00E2ncia {0}, os componentes presentes s\u00E3o {1}." },

    {"CLONE-22140-TRC", " A valida\u00E7\u00E3o do par\u00E2metro est\u00E1 conclu\u00EDda. O Sourceid est\u00E1 definido como :\n \"{0}\"." },

    {"CLONE-22141-TRC", " A valida\u00E7\u00E3o do par\u00E2metro est\u00E1 conclu\u00EDda. TargetLocation est\u00E1 definido como :\n \"{0}\"." },
    {"CLONE-22142-TRC", " A valida\u00E7\u00E3o do par\u00E2metro est\u00E1 conclu\u00EDda. O mapa do Sourceid est\u00E1 definido como :\n \"{0}\"." },

    {"CLONE-22152-TRC", "\n path_upto_Scripts=\"{0}\", \n path_upto_oui=\"{1}\", \n libDir_for_oui=\"{2}\", \n platform_for_prereq=\"{3}\", \n oui_lib_dir=\"{4}\", \n sPrereqDir=\"{5}\".\n\n\n" },
    {"CLONE-22153-TRC", "\n\nAntes da defini\u00E7\u00E3o da propriedade do ambiente do sistema, \n prereq_bootstrap_dir=\"{0}\", \n bootstrap_dir=\"{1}\", \n prereq_config_loc=\"{2}\", \n prereq_log_dir=\"{3}\", \n oracle_install_scratch_path=\"{4}\", \n oracle_install_lib_loc=\"{5}\", \n oracle_install_engine_mode=\"{6}\", \n java_lib_path=\"{7}\".\n\n\n" },


    {"CLONE-22154-TRC", " Para executar pr\u00E9-requisitos, o diret\u00F3rio da biblioteca oui \u00E9 \"{0}\"." },
    {"CLONE-22156-TRC", " Para executar os pr\u00E9-requisitos, platform_directory em Scripts/prereq/ \u00E9 \"{0}\"." },
    {"CLONE-22157-TRC", " Nome do sistema operacional=\"{0}\"." },
    {"CLONE-22158-TRC", " Nenhum jar ser\u00E1 adicionado ao carregador de classe do sistema porque a jarlist est\u00E1 vazia." },
    {"CLONE-22159-TRC", " Verificando se as classes seguintes j\u00E1 est\u00E3o dispon\u00EDveis no classpath ou n\u00E3o. \n {0} \n\n" },
    {"CLONE-22160-TRC", " O status da disponibilidade de todas as classes acima no classpath \u00E9 \"{0}\"." },
    {"CLONE-22161-TRC", " \n\n Os seguintes jars ser\u00E3o adicionados ao carregador de classe do Sistema. \n {0}.\n\n\n" },
    {"CLONE-22162-TRC", " Todos os jars foram adicionados ao carregador de classe do Sistema com \u00EAxito." },
    {"CLONE-22163-TRC", " Falha na adi\u00E7\u00E3o de todos os jars ao carregador de classe do Sistema." },
    {"CLONE-22164-TRC", " Ap\u00F3s carregar jars para classpath, verificando se as seguintes classes est\u00E3o ou n\u00E3o dispon\u00EDveis \n {0}.\n\n" },
    {"CLONE-22165-TRC", " Adicionando engine jars para o carregador de classes do sistema do Oracle Home {0}." },
    {"CLONE-22166-TRC", " O status da adi\u00E7\u00E3o de engine jars ao carregador de classes do sistema do Oracle Home {0} \u00E9=\"{1}\"." },
    {"CLONE-22167-TRC", " Adicionando jars do oui ao carregador de classes do sistema do {0}." },
    {"CLONE-22168-TRC", " O status da adi\u00E7\u00E3o de jars do oui ao carregador de classes do sistema do {0} \u00E9 =\\\"{1}\\\".\\n" },
    {"CLONE-22169-TRC", " Adicionando o mecanismo e os arquivos jar do oui ao carregador de classes do sistema." },
    {"CLONE-22170-TRC", " O status da adi\u00E7\u00E3o do mecanismo e dos arquivos jar do oui ao carregador de classes do sistema \u00E9=\"{0}\".\n" },
    {"CLONE-22171-TRC", " Adicionando jars do oui do Oracle Home {0} ao carregador de classes do sistema para saber detalhes do Oracle Home.\n" },
    {"CLONE-22172-TRC", " Tentando recuperar o nome do componente principal do Oracle Home {0}." },
    {"CLONE-22174-TRC", " Extraindo jars de pr\u00E9-requisitos no local {0}." },
    {"CLONE-22175-TRC", " Chamando o acionador de pr\u00E9-requisitos do mecanismo." },
    {"CLONE-22176-TRC", " Status de parse do argumento da linha de comandos=\"{0}\"." },
    {"CLONE-22177-TRC", " Status da primeira valida\u00E7\u00E3o do argumento de linha de comandos=\"{0}\"." },
    {"CLONE-22178-TRC", " Status da segunda valida\u00E7\u00E3o do argumento da linha de comandos=\"{0}\"." },
    {"CLONE-22183-TRC", " Entrada inv\u00E1lida para inventory_loc no arquivo de ponteiro de invent\u00E1rio, e a entrada era {0}." },
    {"CLONE-22184-TRC", " A lista de todos os arquivos de link simb\u00F3lico v\u00E1lidos \u00E9 a seguinte. \n" },
    {"CLONE-22185-TRC", " Na descri\u00E7\u00E3o do arquivo \"{0}\", o primeiro caractere n\u00E3o \u00E9 \"l\", mas h\u00E1 a String \"->\"; considere que \u00E9 um arquivo de link simb\u00F3lico." },

    {"CLONE-22188-TRC", " Adicionando jars do {0} ao carregador de classes do sistema." },
    {"CLONE-22189-TRC", " O status da adi\u00E7\u00E3o de jars de {0} ao carregador de classe de sistema \u00E9 \"{1}\"." },

    {"CLONE-22193-TRC", " Atualizando o arquivo {0} onde chave={1} e valor={2}." },
    {"CLONE-22194-TRC", " O status da atualiza\u00E7\u00E3o do arquivo {0} onde chave={1} e valor={2} \u00E9 {3}." },
    {"CLONE-22195-TRC", " Todas as entradas da linha de comandos s\u00E3o: \n{0} \n\n" },

    {"CLONE-22199-TRC", " A lista de todos os arquivos de link simb\u00F3lico \u00E9 a seguinte. \n" },


    {"CLONE-22200-TRC", " \n\n Definindo invPtrLoc com InventoryManager com o valor de entrada do usu\u00E1rio {0}.\n\n" },

    {"CLONE-22204-TRC", " \n\n Caminho da biblioteca OraInstaller={0}.\n\n" },
    {"CLONE-22206-TRC", " \n Tamanho do home {0}={1} byte ou \"{2}\" MB.\n" },
    {"CLONE-22207-TRC", " \n Para o local {0}, o espa\u00E7o livre necess\u00E1rio \u00E9=\"{1}\" MB, e o espa\u00E7o livre utiliz\u00E1vel \u00E9=\"{2}\" MB.\n" },
    {"CLONE-22209-TRC", " N\u00FAmero de entradas no arquivo, que conter\u00E1 todos os detalhes dos arquivos de link simb\u00F3lico v\u00E1lidos={0}." },
    {"CLONE-22211-TRC", " \n\n Validando a exist\u00EAncia do arquivo de link simb\u00F3lico verificando o caminho absoluto e o caminho can\u00F4nico.\n" },
    {"CLONE-22212-TRC", " O comando \"{0}\" n\u00E3o \u00E9 executado adequadamente e o arquivo tempor\u00E1rio era {0}." },
    {"CLONE-22217-TRC", " {0}, o arquivo \"{1}\" est\u00E1 ausente." },
    {"CLONE-22218-TRC", " Durante a verifica\u00E7\u00E3o de exist\u00EAncia do arquivo, o n\u00FAmero de arquivos presentes \u00E9={0} e o n\u00FAmero de arquivos ausentes \u00E9={1}." },
    {"CLONE-22224-TRC", " Para o sourceid=\"{0}\", a localiza\u00E7\u00E3o de destino \u00E9=\"{1}\" e o espa\u00E7o necess\u00E1rio \u00E9=\"{2}\" MB." },



    {"CLONE-22238-TRC", " O status de renomea\u00E7\u00E3o do arquivo de origem {0} para o arquivo de destino {1} \u00E9 {2}." },
    {"CLONE-22239-TRC", " O status de dele\u00E7\u00E3o do arquivo {0} \u00E9 {1}." },
    {"CLONE-22240-TRC", " Antes da atualiza\u00E7\u00E3o do arquivo, o sourcefile \u00E9= \"{0}\", o valor antigo \u00E9=\"{1}\", o novo valor \u00E9=\"{2}\" e o arquivo tempor\u00E1rio \u00E9=\"{3}\"." },
    {"CLONE-22241-TRC", " Tentando sobregravar o conte\u00FAdo do arquivo de origem \"{0}\" no arquivo de destino \"{1}\"." },
    {"CLONE-22242-TRC", " Todos os locais do Oracle Home e nomes correspondentes presentes no invent\u00E1rio {0} s\u00E3o os seguintes: \n {1}" },

    {"CLONE-22244-TRC", " O diret\u00F3rio \"{0}\" estava vazio." },

    {"CLONE-22245-TRC", " \n\n Este \u00E9 o resultado da execu\u00E7\u00E3o de pr\u00E9-requisitos: \n AllPrereqChecksCount    =\"{0}\", \n prereqSuccessCount      =\"{1}\", \n prereqFailedCount       =\"{2}\", \n WarningsCount           =\"{3}\", \n UserVerifyCount         =\"{4}\", \n Lista de Todas as Verifica\u00E7\u00F5es      =\"{5}\", \n Lista de verifica\u00E7\u00F5es aprovadas   =\"{6}\", \n Lista de verifica\u00E7\u00F5es com falha   =\"{7}\", \n Lista de verifica\u00E7\u00F5es de Advert\u00EAncia  =\"{8}\", \n Lista de verifica\u00E7\u00F5es a serem feitas=\"{9}\", \n Lista de verifica\u00E7\u00F5es para Tentar Novamente =\"{10}\", \n Resumo de Pr\u00E9-requisitos          =\"{11}\". \n\n" },

    {"CLONE-22247-TRC", " N\u00FAmero de arquivos \"sem permiss\u00E3o de acesso de leitura\"={0}." },
    {"CLONE-22248-TRC", " O arquivo \"{0}\" n\u00E3o era leg\u00EDvel no Oracle Home de origem e agora est\u00E1 dispon\u00EDvel no Oracle Home clonado." },

    {"CLONE-22249-TRC", " \n ERRO, para o caminho de link simb\u00F3lico \"{0}\", o arquivo can\u00F4nico necess\u00E1rio {1} n\u00E3o est\u00E1 presente.\n" },
    {"CLONE-22250-TRC", " \n ERRO, o caminho de link simb\u00F3lico \"{0}\" n\u00E3o existe.\n" },
    {"CLONE-22251-TRC", " \n ERRO, para o caminho de link simb\u00F3lico \"{0}\", o caminho absoluto {1} e o caminho can\u00F4nico {2} s\u00E3o o mesmo, o que \u00E9 incorreto.\n" },
    {"CLONE-22252-TRC", " \n ERRO, para o caminho de link simb\u00F3lico \"{0}\", o caminho can\u00F4nico {1} e o caminho can\u00F4nico obrigat\u00F3rio {2} s\u00E3o diferentes, mas deveriam ser o mesmo.\n" },

    {"CLONE-22253-TRC", " Contador={0}, caminho absoluto=\"{1}\" e caminho absoluto obrigat\u00F3rio=\"{2}\"" },
    {"CLONE-22254-TRC", " \n A entrada do usu\u00E1rio foi \"{0}\".\n" },
    {"CLONE-22257-TRC", " N\u00E3o \u00E9 poss\u00EDvel definir a permiss\u00E3o do arquivo {0} como {1}." },
    {"CLONE-22260-TRC", " Executando o seguinte comando: \n {0}." },
    {"CLONE-22262-TRC", " A valida\u00E7\u00E3o principal anterior \u00E0 opera\u00E7\u00E3o de clonagem foi bem-sucedida para {0}." },



    {"CLONE-22263-TRC", " A restaura\u00E7\u00E3o para o sourceid \"{0}\" foi iniciada em {1}." },
    {"CLONE-22264-TRC", " O tempo utilizado para restaurar sourceid \"{0}\" \u00E9 \"{1}\" milissegundos." },
    {"CLONE-22265-TRC", " Adicionando cloningclient.jar ao Archive." },
    {"CLONE-22266-TRC", " \"StartupMode\" n\u00E3o est\u00E1 definido no plano de movimenta\u00E7\u00E3o. Pressupondo o Modo PRODUCTION." },
    {"CLONE-22267-TRC", " Metadados do MDS extra\u00EDdos para {0}." },
    {"CLONE-22268-TRC", " Nenhum dado do MDS encontrado no archive. Ignorando importa\u00E7\u00E3o de metadados." },
    {"CLONE-22269-TRC", " A localiza\u00E7\u00E3o do plano de implanta\u00E7\u00E3o \u00E9 {0}. Certifique-se de que os par\u00E2metros configur\u00E1veis especificados no plano de implanta\u00E7\u00E3o {1} estejam corretos. " },
    {"CLONE-22270-TRC", " OPSS_SECURITY \"configGroup\" comentado." },
    {"CLONE-22271-TRC", " Falha ao comentar OPSS_SECURITY \"configGroup\"." },
    {"CLONE-22274-TRC", " Definindo Endere\u00E7o do Listener de {0} para host local para inici\u00E1-lo no local." },
    {"CLONE-22275-TRC", " Definindo Endere\u00E7o do Listener de {0} para {1}." },
    {"CLONE-22277-TRC", " Removendo a defini\u00E7\u00E3o de url de front end para {0}." },
    {"CLONE-22278-TRC", " Configurando a defini\u00E7\u00E3o de url de front end para {0}." },
    {"CLONE-22279-TRC", " Falhou ao remover defini\u00E7\u00F5es de porta e host frontend para {0}." },
    {"CLONE-22280-TRC", " Falhou ao remover defini\u00E7\u00F5es de porta e host frontend para {0}." },
    {"CLONE-22281-TRC", " Falha ao iniciar {0}. Verifique os logs do servidor gerenciado para ver detalhes." },
    {"CLONE-22282-TRC", " Falha ao iniciar {0} em decorr\u00EAncia de time-out. Tente novamente." },
    {"CLONE-22283-TRC", " A localiza\u00E7\u00E3o do plano de implanta\u00E7\u00E3o da aplica\u00E7\u00E3o \u00E9 {0}. Certifique-se de que os par\u00E2metros configur\u00E1veis especificados no plano de implanta\u00E7\u00E3o {1} estejam corretos. " },
    {"CLONE-22284-TRC", " Adicionando dados do Autenticador Default ao arquivo." },
    {"CLONE-22285-TRC", " Adicionando arquivos do Gerenciador de N\u00F3s para arquivamento." },
    {"CLONE-22286-TRC", " Home do WebLogic Server derivado para ser {0} e Home Java para ser {1}." },
    {"CLONE-22287-TRC", " Carregando Jar {0}." },
    {"CLONE-22288-TRC", " O Plano de Movimenta\u00E7\u00E3o n\u00E3o tem componente m\u00F3vel do Gerenciador de N\u00F3s." },
    {"CLONE-22289-TRC", " O n\u00FAmero de Componentes do Gerenciador de N\u00F3s \u00E9 {0}" },
    {"CLONE-22290-TRC", " Incompatibilidade no n\u00FAmero de Componentes M\u00F3veis do gerenciador de n\u00F3s entre derivados e vis\u00EDveis." },
    {"CLONE-22291-TRC", " Derivando propriedades do gerenciador de n\u00F3s de {0}." },
    {"CLONE-22292-TRC", " Redirecionando a aplica\u00E7\u00E3o do owsm e as origens de dados." },
    {"CLONE-22293-TRC", " CommonDomain Detectado. Exportando docs. MDS da Parti\u00E7\u00E3o Global dos Fusion Apps."},
    {"CLONE-22294-TRC", " N\u00E3o detectado como CommonDomain. Documentos do Fusion Apps Global Partition MDS n\u00E3o ser\u00E3o exportados."},
    {"CLONE-22295-TRC", " CommonDomain detectado. Exportando documentos ESS Global Partition MDS."},
    {"CLONE-22296-TRC", " N\u00E3o detectado como CommonDomain. Documentos ESS Global Partition MDS n\u00E3o ser\u00E3o exportados."},
    {"CLONE-22297-TRC", " CommonDomain detectado. Exportando documentos ESS Internal Partition MDS."},
    {"CLONE-22298-TRC", " N\u00E3o detectado como CommonDomain. Documentos ESS Internal Partition MDS n\u00E3o ser\u00E3o exportados."},
    {"CLONE-22299-TRC", " Local de exporta\u00E7\u00E3o para os dados do LDAP incorporado = {0}"},


    /*****************************
      USAGE MESSAGES       

    *******************************/


    {"CLONE-23001-INFO", "Copyright (c) 2004, 2013, Oracle e/ou suas empresas afiliadas. Todos os direitos reservados e de titularidade da Oracle Corporation. Proibida a reprodu\u00E7\u00E3o total ou parcial." },
    {"CLONE-23002-INFO", "Uso: Execute o script {0} com os seguintes par\u00E2metros:" },
    {"CLONE-23003-INFO", "Op\u00E7\u00F5es (alias) com v\u00E1rios nomes separados por v\u00EDrgula:" },
    {"CLONE-23004-INFO", "Caminho absoluto do diret\u00F3rio java home" },
    {"CLONE-23005-INFO", "O processo T2P n\u00E3o pode ser executado sem isso." },
    {"CLONE-23006-INFO", "Caminho absoluto do archive" },
    {"CLONE-23007-INFO", "O archive n\u00E3o deve existir." },
    {"CLONE-23008-INFO", "Caminho absoluto do Oracle Home" },
    {"CLONE-23009-INFO", "Para criar o archive desse Oracle Home." },
    {"CLONE-23010-INFO", "O caminho absoluto do local do ponteiro do invent\u00E1rio, por exemplo, oraInst.loc" },
    {"CLONE-23011-INFO", "Esse argumento \u00E9 ignorado na vers\u00E3o 12.1.2.0.0. Ele \u00E9 usado para validar o Oracle Home de origem.\\n        Internamente ele \u00E9 calculado. No caso do Unix, ele \u00E9 ORACLE_HOME/oraInst.loc.\\n        No caso do Windows esse argumento n\u00E3o \u00E9 necess\u00E1rio." },
    {"CLONE-23012-INFO", "Caminho absoluto de um diret\u00F3rio" },
    {"CLONE-23013-INFO", "O log de clonagem e um arquivo de erros ser\u00E3o criados nesse diret\u00F3rio. A localiza\u00E7\u00E3o default \u00E9 a localiza\u00E7\u00E3o tempor\u00E1ria do sistema." },
    {"CLONE-23014-INFO", "Sinalize para executar a opera\u00E7\u00E3o T2P em um modo n\u00E3o interativo. O valor default \u00E9 verdadeiro." },
    {"CLONE-23015-INFO", "Sinalize para ignorar os resultados de verifica\u00E7\u00E3o de espa\u00E7o em disco. O valor default \u00E9 falso." },
    {"CLONE-23016-INFO", "Descri\u00E7\u00E3o:" },
    {"CLONE-23017-INFO", "Para criar um archive do Oracle Home." },
    {"CLONE-23018-INFO", "Exemplo:" },
    {"CLONE-23019-INFO", " Usecase-{0} " },
    {"CLONE-23021-INFO", "Comando:" },
    {"CLONE-23022-INFO", "Requisito" },
    {"CLONE-23023-INFO", "Os scripts de movimenta\u00E7\u00E3o exigem a vers\u00E3o Java m\u00EDnima de 1.6 \n    No entanto, para obter a vers\u00E3o JRE exata certificada para o produto, consulte \n    o documento Requisitos do Sistema e Plataformas Suportadas, localizado em \n    http://www.oracle.com/technetwork/middleware/ias/downloads/fusion-certification-100350.html" },
    {"CLONE-23024-INFO", "Pressuposto:" },
    {"CLONE-23025-INFO", "NOTE:" },
    {"CLONE-23030-INFO", "Caminho absoluto do Oracle Home de destino" },
    {"CLONE-23031-INFO", "Caminho absoluto de um archive existente." },
    {"CLONE-23032-INFO", "Esse argumento \u00E9 mutuamente exclusivo com o argumento \"{0}\"." },
    {"CLONE-23033-INFO", "Sinalize para executar pr\u00E9-requisitos antes de restaurar o Oracle Home. O valor default \u00E9 verdadeiro." },
    {"CLONE-23034-INFO", "Caminho absoluto do arquivo do ponteiro do invent\u00E1rio" },
    {"CLONE-23035-INFO", "Esse flag \u00E9 suportado somente nas plataformas UNIX. O valor default \u00E9 {0}" },
    {"CLONE-23036-INFO", "Esse arquivo tem um ponteiro para o invent\u00E1rio central. O Oracle Home ser\u00E1 registrado com esse invent\u00E1rio central." },
    {"CLONE-23037-INFO", "O invPtrLoc deve indicar um arquivo que contenha as seguintes informa\u00E7\u00F5es." },
    {"CLONE-23038-INFO", "Vari\u00E1vel de sess\u00E3o adicional para o runInstaller OUI. As vari\u00E1veis devem ser especificadas como pares chave=valor." },
    {"CLONE-23039-INFO", "Mais de uma vari\u00E1vel de sess\u00E3o deve ser separada por v\u00EDrgula (,)." },
    {"CLONE-23040-INFO", "No Windows, forne\u00E7a o valor inteiro entre aspas duplas (\"\")." },
    {"CLONE-23041-INFO", "O nome do Oracle Home que ser\u00E1 usado para registrar o Oracle Home com o invent\u00E1rio central." },
    {"CLONE-23042-INFO", "Sinalize para reconfigurar um Oracle Home j\u00E1 existente (criado usando o mecanismo flexClone). O valor default \u00E9 falso." },
    {"CLONE-23043-INFO", "Restaure e configure o Oracle Home usando um archive ou reconfigure um Oracle Home criado por meio do mecanismo flexClone." },
    {"CLONE-23044-INFO", "Verifique se o Oracle Inventory n\u00E3o possui entradas para o Oracle Home de destino e para o nome do Oracle Home de destino." },
    {"CLONE-23045-INFO", "Restaurar Oracle Home a partir de um archive" },
    {"CLONE-23046-INFO", "O archive foi criado usando o script copyBinary. O caminho especificado para o Oracle Home de destino tem que ser um diret\u00F3rio n\u00E3o existente ou um diret\u00F3rio existente vazio." },
    {"CLONE-23047-INFO", "Reconfigure um Oracle Home j\u00E1 existente criado usando o mecanismo flexClone" },
    {"CLONE-23048-INFO", "O Oracle Home de destino j\u00E1 existe. Os bin\u00E1rios s\u00E3o movidos da origem para o destino por meio do mecanismo flexClone." },
    {"CLONE-23049-INFO", "O local do Oracle Home de destino n\u00E3o pode ser dentro de outro Oracle Home." },


    {"CLONE-23060-INFO", "Par\u00E2metros espec\u00EDficos do dom\u00EDnio gerenciado pelo WebLogic" },
    {"CLONE-23061-INFO", "Caminho absoluto do Dom\u00EDnio do WebLogic de destino" },
    {"CLONE-23062-INFO", "Para capturar a configura\u00E7\u00E3o desse dom\u00EDnio." },
    {"CLONE-23063-INFO", "Nome de Host do Servidor de Administra\u00E7\u00E3o do Dom\u00EDnio de Origem" },
    {"CLONE-23064-INFO", "Porta do Servidor de Administra\u00E7\u00E3o do Dom\u00EDnio de Origem" },
    {"CLONE-23065-INFO", "Nome de Usu\u00E1rio do Servidor de Administra\u00E7\u00E3o do Dom\u00EDnio de Origem" },
    {"CLONE-23066-INFO", "Caminho absoluto do arquivo de senha de usu\u00E1rio do servidor Admin do dom\u00EDnio de origem" },
    {"CLONE-23067-INFO", "Caminho Absoluto do Arquivo da \u00C1rea de Armazenamento de Chaves Confi\u00E1vel Personalizada" },
    {"CLONE-23068-INFO", "Par\u00E2metros adicionais necess\u00E1rios para opera\u00E7\u00F5es espec\u00EDficas do produto. Devem ser especificados como pares chave=valor." },
    {"CLONE-23069-INFO", "V\u00E1rios par\u00E2metros devem ser especificados separando-se cada par chave=valor por uma v\u00EDrgula (,)." },
    {"CLONE-23070-INFO", "No Windows, forne\u00E7a o valor inteiro entre aspas duplas (\"\")." },
    {"CLONE-23071-INFO", "Par\u00E2metros espec\u00EDficos do dom\u00EDnio stand-alone" },
    {"CLONE-23072-INFO", "Caminho absoluto do Dom\u00EDnio stand-alone de origem" },

    {"CLONE-23073-INFO", "Par\u00E2metros espec\u00EDficos do Gerenciador de N\u00F3s" },
    {"CLONE-23074-INFO", "Caminho absoluto do home nodemanager de origem" },
    {"CLONE-23075-INFO", "Se esse argumento n\u00E3o for fornecido, o utilit\u00E1rio copyConfig tentar\u00E1 calcular o mesmo." },
    {"CLONE-23076-INFO", "Em caso de falha ao computar o argumento, forne\u00E7a o argumento explicitamente." },
    {"CLONE-23077-INFO", "Para criar archive de um dom\u00EDnio gerenciado pelo Weblogic, um dom\u00EDnio stand-alone ou um NodeManager." },
    {"CLONE-23078-INFO", "Esse Oracle Home deve estar associado a um dom\u00EDnio especificado por meio do argumento {0}" },

    {"CLONE-23081-INFO", "Para criar archive de {0}" },

    {"CLONE-23085-INFO", "Caminho absoluto de um Oracle Home de destino existente" },
    {"CLONE-23086-INFO", "Caminho absoluto do Plano de Movimenta\u00E7\u00E3o T2P" },
    {"CLONE-23087-INFO", "Caminho absoluto do documento xml (extra\u00EDdo durante a opera\u00E7\u00E3o {0}) do Plano de Movimenta\u00E7\u00E3o T2P atualizado." },
    {"CLONE-23088-INFO", "Consulte o cap\u00EDtulo \"Clonando o Oracle Fusion Middleware\" do Guia do Fusion Middleware para obter mais detalhes." },
    {"CLONE-23089-INFO", "Caminho absoluto do dom\u00EDnio gerenciado pelo WebLogic de destino" },
    {"CLONE-23090-INFO", "O caminho pode ser um diret\u00F3rio n\u00E3o existente ou um diret\u00F3rio vazio existente." },
    {"CLONE-23091-INFO", "Caminho absoluto do arquivo de senha de usu\u00E1rio do servidor Admin do dom\u00EDnio de destino" },
    {"CLONE-23092-INFO", "Caminho absoluto do diret\u00F3rio de aplica\u00E7\u00F5es do dom\u00EDnio J2EE de destino" },
    {"CLONE-23093-INFO", "Caminho absoluto do home do Gerenciador de N\u00F3s de destino" },
    {"CLONE-23094-INFO", "Para restaurar o archive completo que cont\u00E9m um dom\u00EDnio gerenciado pelo WebLogic ou um dom\u00EDnio stand-alone ou um Gerenciador de N\u00F3s." },
    {"CLONE-23095-INFO", "Para restaurar archive de {0}" },
    {"CLONE-23096-INFO", "Caminho absoluto do dom\u00EDnio Stand-alone de destino" },

    {"CLONE-23101-INFO", "Caminho absoluto dos archives existentes." },
    {"CLONE-23102-INFO", "Se forem fornecidos v\u00E1rios archives, especifique-os como uma lista separada por v\u00EDrgulas. (No Windows, especifique a lista separada por v\u00EDrgulas entre aspas duplas)" },
    {"CLONE-23103-INFO", "Caminho absoluto para o diret\u00F3rio em que o plano de movimenta\u00E7\u00E3o est\u00E1 para ser extra\u00EDdo" },
    {"CLONE-23104-INFO", "O plano de movimenta\u00E7\u00E3o e/ou o plano de movimenta\u00E7\u00E3o multiarchive ser\u00E1(\u00E3o) extra\u00EDdo(s) junto com outros Planos de Configura\u00E7\u00E3o J2EE." },
    {"CLONE-23105-INFO", "Flags para otimiza\u00E7\u00E3o durante a cria\u00E7\u00E3o de plano de movimenta\u00E7\u00E3o de multiarchive" },
    {"CLONE-23106-INFO", "Especifique os flags como uma lista separada por v\u00EDrgulas. (No caso do Windows, forne\u00E7a a lista separada por v\u00EDrgulas entre aspas)" },
    {"CLONE-23107-INFO", "Os valores suportados s\u00E3o:{0} e os aliases para esses flags s\u00E3o {1} respectivamente." },
    {"CLONE-23108-INFO", "Com base no flag, especifique a otimiza\u00E7\u00E3o do plano de movimenta\u00E7\u00E3o de multiarchive que ocorrer\u00E1." },
    {"CLONE-23109-INFO", "Descri\u00E7\u00E3o do flag:" },
    {"CLONE-23110-INFO", "\u00C9 necess\u00E1rio fornecer essa dica sempre. Isso simplifica os planos de movimenta\u00E7\u00E3o definindo outros flags internamente." },
    {"CLONE-23111-INFO", "A mesma senha \u00E9 usada para todos os esquemas associados a um determinado banco de dados especificado na se\u00E7\u00E3o {0} do plano de movimenta\u00E7\u00E3o." },
    {"CLONE-23112-INFO", "No entanto, as senhas para os usu\u00E1rios APPID s\u00E3o diferentes. Voc\u00EA dever\u00E1 fornecer a senha somente uma vez para cada banco de dados. " },
    {"CLONE-23113-INFO", "Portanto, voc\u00EA ter\u00E1 que especificar uma senha separada para cada um dos usu\u00E1rios APPID." },
    {"CLONE-23114-INFO", "A mesma senha \u00E9 usada para todos os esquemas associados a um determinado banco de dados especificado na se\u00E7\u00E3o {0} do plano de movimenta\u00E7\u00E3o." },
    {"CLONE-23115-INFO", "Se o flag {0} for fornecido, ent\u00E3o, automaticamente esse flag ser\u00E1 definido como verdadeiro." },
    {"CLONE-23116-INFO", "Para extrair um plano de movimenta\u00E7\u00E3o ou um plano de movimenta\u00E7\u00E3o de v\u00E1rios archives junto com outros planos de configura\u00E7\u00E3o do J2EE." },
    {"CLONE-23117-INFO", "O plano de movimenta\u00E7\u00E3o t2p ou o plano de movimenta\u00E7\u00E3o multiarchive cont\u00E9m a configura\u00E7\u00E3o do ponto final para a configura\u00E7\u00E3o do componente J2EE e CAM" },
    {"CLONE-23118-INFO", "Para obter detalhes sobre como modificar o plano de movimenta\u00E7\u00E3o t2p ou o plano de movimenta\u00E7\u00E3o multiarchive, consulte o documento T2P." },


    {"CLONE-23170-INFO", "Chamando todos os componentes de CAM que suportam o T2P." },
    {"CLONE-23171-INFO", "Os seguintes componentes do sistema est\u00E3o configurados no dom\u00EDnio: \"{0}\"." },
    {"CLONE-23172-INFO", "Nenhum componente do sistema est\u00E1 configurado no dom\u00EDnio." },
    {"CLONE-23173-INFO", "Os seguintes tipos de componentes do sistema suportam o T2P : \"{0}\"." },
    {"CLONE-23174-INFO", "N\u00E3o existem componentes do sistema que suportem o T2P." },
    {"CLONE-23175-INFO", "Os seguintes tipos de componentes do sistema {0} est\u00E3o configurados no dom\u00EDnio. O T2P n\u00E3o \u00E9 poss\u00EDvel para os seguintes tipos de componentes {1} pois n\u00E3o existe suporte para T2P para eles." },
    {"CLONE-23176-INFO", "Os seguintes tipos de componentes (COMPTYPE_COMPNAME Vs machineName) est\u00E3o configurados no dom\u00EDnio  \"{0}\"." },


    {"CLONE-23190-INFO", "Localize todas as implementa\u00E7\u00F5es PasteConfig do plug-in CAM e aplique a configura\u00E7\u00E3o." },
  

    {"CLONE-23265-INFO", "\nUse a op\u00E7\u00E3o \"-help\" para obter mais informa\u00E7\u00F5es sobre argumentos e op\u00E7\u00F5es de clonagem." },
    {"CLONE-23267-INFO", "Empacotar Dom\u00EDnio - {0}" },
    {"CLONE-23268-INFO", "Adicionando o Dom\u00EDnio Empacotado no arquivo" },
    {"CLONE-23269-INFO", "Erro ao examinar o Dom\u00EDnio do J2EE. Verifique os logs para obter mais detalhes" },
    {"CLONE-23270-INFO", "Conectando-se com o runtime de dom\u00EDnio..." },
    {"CLONE-23271-INFO", "Tentando conectar-se a {0}:{1}..." },
    {"CLONE-23272-INFO", "Conectou-se com sucesso ao Runtime de Dom\u00EDnio..." },
    {"CLONE-23273-INFO", "Examinando Servidores." },
    {"CLONE-23274-INFO", "Examinando M\u00E1quinas." },
    {"CLONE-23275-INFO", "Examinando Clusters." },
    {"CLONE-23276-INFO", "Examinando Origens de Dados." },
    {"CLONE-23277-INFO", "Examinando Pol\u00EDtica de Seguran\u00E7a." },
    {"CLONE-23278-INFO", "Examinando todas as implementa\u00E7\u00F5es de plug-in do J2EE." },
    {"CLONE-23279-INFO", "O Armazenamento de Credenciais e o Armazenamento de Pol\u00EDticas s\u00E3o do tipo LDAP." },
    {"CLONE-23280-INFO", "A \u00C1rea de Armazenamento de Credenciais e de Pol\u00EDticas est\u00E1 baseada em Arquivos." },
    {"CLONE-23281-INFO", "Extrair o dom\u00EDnio empacotado do arquivo para o local tempor\u00E1rio." },
    {"CLONE-23282-INFO", "Lendo o modelo do dom\u00EDnio extra\u00EDdo e colando o servidor, m\u00E1quina, cluster, altera\u00E7\u00F5es da configura\u00E7\u00E3o da origem de dados..." },
    {"CLONE-23283-INFO", "Dom\u00EDnio N\u00E3o Empacotado." },
    {"CLONE-23284-INFO", "Inicializando o AdminServer e colando as altera\u00E7\u00F5es de configura\u00E7\u00E3o da pol\u00EDtica de seguran\u00E7a..." },
    {"CLONE-23285-INFO", "Localize todas as implementa\u00E7\u00F5es de PasteConfig do plugin do J2EE e aplique a configura\u00E7\u00E3o." },
    {"CLONE-23286-INFO", "Colando altera\u00E7\u00F5es de configura\u00E7\u00E3o da pol\u00EDtica de seguran\u00E7a..." },
    {"CLONE-23287-INFO", "Colar a Configura\u00E7\u00E3o do Servidor." },
    {"CLONE-23288-INFO", "Colar a Configura\u00E7\u00E3o do Cluster." },
    {"CLONE-23289-INFO", "Colar a Configura\u00E7\u00E3o da Origem de Dados." },
    {"CLONE-23290-INFO", "Colar a Configura\u00E7\u00E3o da M\u00E1quina." },

    {"CLONE-23292-INFO", "Examinando Adaptadores." },
    {"CLONE-23293-INFO", "Examinando Adaptadores de Recurso. Os Adaptadores de Recurso com plano de implanta\u00E7\u00E3o ser\u00E3o adicionados ao plano de movimenta\u00E7\u00E3o." },
    {"CLONE-23294-INFO", "Adicionando o Adaptador {0} para o plano de movimenta\u00E7\u00E3o." },
    {"CLONE-23295-INFO", "Advert\u00EAncia: foi encontrado um atributo inv\u00E1lido no Adaptador \"ConfigGroup\". Os Atributos V\u00E1lidos s\u00E3o \"Name\" e \"Deployment Plan\"." },
    {"CLONE-23296-INFO", "Colar Configura\u00E7\u00E3o do Adaptador." },
    {"CLONE-23297-INFO", "Advert\u00EAncia: nem os detalhes do LDAP nem os do BD est\u00E3o especificados no plano de movimenta\u00E7\u00E3o para o Armazenamento de Seguran\u00E7a OPSS. O Armazenamento Default ser\u00E1 usado no destino. \n" },
    {"CLONE-23298-INFO", "Associe novamente o armazenamento de seguran\u00E7a ao LDAP fornecido: {0}, {1}, {2}, {3} " },

    {"CLONE-23300-INFO", "Os planos de configura\u00E7\u00E3o foram extra\u00EDdos em \"{0}\"." },
    {"CLONE-23301-INFO", "A opera\u00E7\u00E3o do ExtractMovePlan foi conclu\u00EDda com sucesso." },


    {"CLONE-23302-INFO", "Serialize e grave o bean em um arquivo tempor\u00E1rio, em seguida, adicione esse arquivo tempor\u00E1rio ao jar." },
    {"CLONE-23303-INFO", "Grave a lista de arquivos compactados em um arquivo tempor\u00E1rio, em seguida, adicione esse arquivo tempor\u00E1rio ao jar." },
    {"CLONE-23304-INFO", "****************** PACK ******************" },
    {"CLONE-23305-INFO", "Detalhes para Dom\u00EDnio de Empacotamento..." },
    {"CLONE-23306-INFO", "Localiza\u00E7\u00E3o de Origem do Oracle Home: {0}" },
    {"CLONE-23307-INFO", "Localiza\u00E7\u00E3o do Dom\u00EDnio de Origem: {0}" },
    {"CLONE-23308-INFO", "Localiza\u00E7\u00E3o de jar empacotado: {0}" },
    {"CLONE-23309-INFO", "Comando a ser executado para empacotamento: {0}" },
    {"CLONE-23311-INFO", "SEVERE: o plano de implanta\u00E7\u00E3o do adaptador {0} especificado n\u00E3o \u00E9 um arquivo v\u00E1lido. Usando o plano default do archive." },
    {"CLONE-23312-INFO", "Examinando Autenticadores LDAP." },
    {"CLONE-23313-INFO", "Colar a Configura\u00E7\u00E3o do Autenticador LDAP" },
    {"CLONE-23314-INFO", "Exportando metadados das aplica\u00E7\u00F5es. Verifique se todos os servidores gerenciados no dom\u00EDnio especificado foram iniciados." },
    {"CLONE-23315-INFO", "Importando metadados das aplica\u00E7\u00F5es. " },
    {"CLONE-23316-INFO", "Inicializando {0} para importar dados do MDS. " },
    {"CLONE-23317-INFO", "Importando metadados da aplica\u00E7\u00E3o {0} do archive. " },
    {"CLONE-23319-INFO", "A exporta\u00E7\u00E3o de metadados pode demorar v\u00E1rios minutos. Verifique os logs para monitorar o andamento...." },
    {"CLONE-23351-INFO", "Flag de exporta\u00E7\u00E3o de dados de MDS definido como falso. Ignorando as configura\u00E7\u00F5es de MDS." },
    {"CLONE-23352-INFO", "[Obsoleto - A partir da release 11.1.1.7.0, substitu\u00EDdo por \"-mdsDataExport|-mde\"] Flag para executar a exporta\u00E7\u00E3o/importa\u00E7\u00E3o de MDS. O valor default \u00E9 verdadeiro." },
    {"CLONE-23353-INFO", "Erro na valida\u00E7\u00E3o dos par\u00E2metros \"pasteConfig\"." },
    {"CLONE-23356-INFO", "Erro na valida\u00E7\u00E3o dos par\u00E2metros \"SERVER_CONFIG\" no \"moveplan\"." },
    {"CLONE-23357-INFO", "{0} j\u00E1 est\u00E1 em execu\u00E7\u00E3o na porta {1}" },
    {"CLONE-23358-INFO", "Interrompendo todos os servidores gerenciados." },
    {"CLONE-23359-INFO", "O Armazenamento das Pol\u00EDticas e das Credenciais \u00E9 baseado no banco de dados." },
    {"CLONE-23360-INFO", "Os valores para associar novamente e migrar o \"OPSS_SECURITY\" n\u00E3o foram fornecidos. Pressupondo o armazenamento de Arquivos para OPSS." },
    {"CLONE-23361-INFO", "Associe novamente o armazenamento de seguran\u00E7a ao banco de dados: {0} " },
    {"CLONE-23362-INFO", "Examinando Armazenamento de Seguran\u00E7a do RDBMS." },
    {"CLONE-23363-INFO", "Colar a Configura\u00E7\u00E3o do Armazenamento de Seguran\u00E7a RDBMS" },
    {"CLONE-23374-INFO", "Examinando aplica\u00E7\u00F5es com planos de implanta\u00E7\u00E3o personalizados." },
    {"CLONE-23375-INFO", "Examinando aplica\u00E7\u00F5es com planos de implanta\u00E7\u00E3o personalizados. As aplica\u00E7\u00F5es com plano de implanta\u00E7\u00E3o ser\u00E3o adicionadas ao plano de movimenta\u00E7\u00E3o." },
    {"CLONE-23376-INFO", "Adicionando o plano de implanta\u00E7\u00E3o da aplica\u00E7\u00E3o {0} ao plano de movimenta\u00E7\u00E3o." },
    {"CLONE-23377-INFO", "Colando configura\u00E7\u00E3o do plano de implanta\u00E7\u00E3o da aplica\u00E7\u00E3o." },
    {"CLONE-23378-INFO", "Advert\u00EAncia: Atributo inv\u00E1lido encontrado no DEPLOYMENT_PLAN_CONFIG \"ConfigGroup\". Os atributos v\u00E1lidos s\u00E3o \"Nome da Aplica\u00E7\u00E3o\" e \"Plano da Implanta\u00E7\u00E3o\"." },
    {"CLONE-23379-INFO", "SEVERE: o plano de implanta\u00E7\u00E3o da aplica\u00E7\u00E3o {0} especificado n\u00E3o \u00E9 um arquivo v\u00E1lido. Usando o plano default do archive." },
    {"CLONE-23380-INFO", "Exportando dados do Autenticador Default." },
    {"CLONE-23381-INFO", "Importando dados do Autenticador Default." },
    {"CLONE-23382-INFO", "Falha na exporta\u00E7\u00E3o do MDS de algumas aplica\u00E7\u00F5es. Verifique os logs para saber detalhes." },
    {"CLONE-23383-INFO", "Falha na importa\u00E7\u00E3o do MDS de algumas aplica\u00E7\u00F5es implantadas em {0}. Verifique os logs para saber detalhes." },
    {"CLONE-23384-INFO", "Interrompendo {0}..." },





    /*******************************
     INFO MESSAGES
     ********************************/

    {"CLONE-23500-INFO", " Erro ao arquivar o Gerenciador de N\u00F3s. Verifique o log para obter mais detalhes." },
    {"CLONE-23502-INFO", " Descompactando os arquivos do Gerenciador de N\u00F3s no local {0}." },
    {"CLONE-23503-INFO", " O local do Oracle Home de destino \u00E9 nulo ou corresponde a uma string vazia." },
    {"CLONE-23504-INFO", " N\u00E3o \u00E9 poss\u00EDvel obter o Home do WebLogic Server de destino a partir do Oracle Home." },
    {"CLONE-23505-INFO", " N\u00E3o \u00E9 poss\u00EDvel obter o Java Home a partir do Oracle Home de destino." },
    {"CLONE-23506-INFO", " O arquivo {0} n\u00E3o existe." },
    {"CLONE-23507-INFO", " Atualizando arquivo {0}." },
    {"CLONE-23508-INFO", " Examinando cada dom\u00EDnio para inscrever o Gerenciador de N\u00F3s." },
    {"CLONE-23509-INFO", " N\u00E3o \u00E9 poss\u00EDvel recuperar propriedades do dom\u00EDnio do Plano de Movimenta\u00E7\u00E3o." },
    {"CLONE-23510-INFO", " O nome do dom\u00EDnio \u00E9 nulo ou \u00E9 uma string vazia no Plano de Movimenta\u00E7\u00E3o." },
    {"CLONE-23511-INFO", " A Localiza\u00E7\u00E3o do Dom\u00EDnio \u00E9 nula ou \u00E9 uma string vazia no Plano de Movimenta\u00E7\u00E3o." },
    {"CLONE-23512-INFO", " Formato incorreto da Porta do Listener do AdminServer para o dom\u00EDnio {0}." },
    {"CLONE-23513-INFO", " Verificando se o AdminServer do dom\u00EDnio {0} est\u00E1 ativo..." },
    {"CLONE-23514-INFO", " N\u00E3o foi poss\u00EDvel estabelecer conex\u00E3o com o AdminServer do dom\u00EDnio {0}." },
    {"CLONE-23515-INFO", " Inscrevendo o NodeManager com o dom\u00EDnio {0}." },
    {"CLONE-23516-INFO", " NodeManager inscrito com sucesso no dom\u00EDnio {0}." },
    {"CLONE-23517-INFO", " O valor do Home do WebLogic Server \u00E9 nulo ou \u00E9 uma string vazia." },
    {"CLONE-23518-INFO", " Iniciando o Gerenciador de N\u00F3s no local {0}..." },
    {"CLONE-23519-INFO", " A ListenPort do Gerenciador de N\u00F3s mencionada em nodemanager.properties n\u00E3o \u00E9 v\u00E1lida." },
    {"CLONE-23520-INFO", " Verificando se a porta{0} est\u00E1 dispon\u00EDvel para o Gerenciador de N\u00F3s..." },
    {"CLONE-23521-INFO", " A Porta est\u00E1 dispon\u00EDvel." },
    {"CLONE-23522-INFO", " -targetNMHomeLoc \u00E9 nula ou \u00E9 uma string vazia." },

    /*************************************
      INFO MESSAGES
     **************************************/

    {"CLONE-23530-INFO", "Associando novamente o armazenamento de seguran\u00E7a..." },
    {"CLONE-23533-INFO", "O caminho absoluto da Localiza\u00E7\u00E3o do Arquivo da \u00C1rea de Armazenamento de Chaves Confi\u00E1vel Personalizada. Especifique esta propriedade para definir a \"CustomKeyStore\" se a porta SSL for especificada para AdminServer." },
    {"CLONE-23534-INFO", "O plano de movimenta\u00E7\u00E3o - {0} n\u00E3o foi extra\u00EDdo usando o archive - {1}. \nExtraia o plano de movimenta\u00E7\u00E3o uma vez mais, usando o archive - {1}, e reexecute o script. " },
    {"CLONE-23535-INFO", "Advert\u00EAncia: A inicializa\u00E7\u00E3o de {0} est\u00E1 demorando mais do que o esperado. Verifique os logs do servidor para certificar-se de que a inicializa\u00E7\u00E3o de {1} est\u00E1 em andamento." },
    {"CLONE-23536-INFO", "Advert\u00EAncia: A interrup\u00E7\u00E3o de {0} est\u00E1 demorando mais do que o esperado. Verifique os logs do servidor para certificar-se de que o shutdown de {1} est\u00E1 em andamento." },
    {"CLONE-23537-INFO", "[Obsoleto - A partir da vers\u00E3o 11.1.1.7.0, substitu\u00EDdo por \"-domainAdminPasswordFile\"]" },
    {"CLONE-23538-INFO", "Iniciando o AdminServer..." },
    {"CLONE-23539-INFO", "Interrompendo o AdminServer..." },
    {"CLONE-23540-INFO", "Iniciando o servidor gerenciado {0}..." },
    {"CLONE-23541-INFO", "Interrompendo o servidor gerenciado {0}..." }
    };
}
